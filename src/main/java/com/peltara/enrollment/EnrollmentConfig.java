package com.peltara.enrollment;

import com.google.auto.value.AutoValue;

import java.util.Map;

/**
 * This class defines a specification for the Enrollment configuration
 */
@AutoValue
public abstract class EnrollmentConfig {

    public static EnrollmentConfigBuilder builder() {
        return new AutoValueEnrollmentConfig.AutoValueEnrollmentConfigBuilder()
            .setSkipDiscoverySignatureVerification(false);
    }

    public abstract EnrollmentType getEnrollmentType();

    /* The api key of the enterprise that is enrolling */
    public abstract String getApiKey();

    public abstract boolean isSkipDiscoverySignatureVerification();

    public abstract String getAppName();

    public abstract String getAppVersion();

    public abstract String getSdkVersion();

    /* The MDM identifier of the device that is enrolling */
    public abstract String getExternalIdentifier();

    /* A collection of additional identifiers for the enrolling device to store (optional) */
    public abstract Map<String, String> getAdditionalIdentifiers();

    /* The callback listener that will notify upon success or error enrolling.*/
    public abstract EnrollmentCallback getEnrollmentListener();

    public enum EnrollmentType {
        ENTERPRISE,
        APP_DEFENSE_REGISTRAR,
        ON_DEVICE
    }

    @AutoValue.Builder
    public abstract static class EnrollmentConfigBuilder {
        public abstract EnrollmentConfigBuilder setEnrollmentType(EnrollmentType value);
        public abstract EnrollmentConfigBuilder setApiKey(String value);
        public abstract EnrollmentConfigBuilder setAppName(String value);
        public abstract EnrollmentConfigBuilder setAppVersion(String value);
        public abstract EnrollmentConfigBuilder setSdkVersion(String value);
        public abstract EnrollmentConfigBuilder setExternalIdentifier(String value);
        public abstract EnrollmentConfigBuilder setAdditionalIdentifiers(Map<String, String> value);
        public abstract EnrollmentConfigBuilder setEnrollmentListener(EnrollmentCallback value);
        public abstract EnrollmentConfig build();
    }
}
