/*
 * Describes the outcome of one enrollment attempt: a null error type means success, and any
 * ErrorType value means failure. builder presets the error type to null, so a result built without
 * setErrorType counts as successful. toString hides the token and identifier values.
 */
package com.peltara.enrollment.dispatch;

import com.google.auto.value.AutoValue;
import com.peltara.enrollment.EnrollmentConfig;

import org.apache.commons.lang3.StringUtils;

/**
 * Enrollment result value holder
 */
@AutoValue
public abstract class EnrollmentResult {
    final static public EnrollmentResultBuilder builder() {
        return new AutoValueEnrollmentResult.AutoValueEnrollmentResultBuilder()
            .setErrorType(null);
    }

    /**
     * Depends only on the error type; missing tokens or a missing device GUID do not make a result
     * fail.
     */
    public boolean isSuccess() {
        return getErrorType() == null;
    }

    public abstract ErrorType getErrorType();
    public abstract String getKeymasterToken();
    public abstract String getDeviceGuid();
    public abstract String getTenantName();
    public abstract String getAccessToken();
    public abstract String getRefreshToken();
    public abstract String getEnrollmentId();
    public abstract EnrollmentConfig.EnrollmentType getEnrollmentType();
    public abstract String getDualEnrollmentCode();

    @AutoValue.Builder
    public static abstract class EnrollmentResultBuilder {
        public abstract EnrollmentResultBuilder setErrorType(ErrorType value);
        public abstract EnrollmentResultBuilder setKeymasterToken(String value);
        public abstract EnrollmentResultBuilder setDeviceGuid(String value);
        public abstract EnrollmentResultBuilder setTenantName(String value);
        public abstract EnrollmentResultBuilder setAccessToken(String value);
        public abstract EnrollmentResultBuilder setRefreshToken(String value);
        public abstract EnrollmentResultBuilder setEnrollmentId(String value);
        public abstract EnrollmentResultBuilder setEnrollmentType(EnrollmentConfig.EnrollmentType value);
        public abstract EnrollmentResultBuilder setDualEnrollmentCode(String value);
        public abstract EnrollmentResult build();
    }

    /**
     * EnrollmentServiceImpl may retry RATE_LIMITED, CONNECTION_TIMEOUT and UNKNOWN_RESPONSE_CODE,
     * and it produces UNSUPPORTED_OS_VERSION itself when the SDK level is below 21. Every other
     * value is reported as not retryable.
     */
    public static enum ErrorType {
        AUTH_ERROR,
        BAD_REQUEST,
        CONFLICT,
        EMAIL_INVALID,
        TOKEN_EXPIRED,
        FAILED,
        INVALID_APP_KEY,
        MALFORMED_CODE,
        MISSING_APP_KEY,
        MISSING_MDM_ID,
        MISSING_CLAIMS,
        MISSING_CODE,
        NOT_ACCEPTABLE,
        NO_CONNECTIVITY,
        CONNECTION_TIMEOUT,
        OUTDATED_CLIENT,
        RATE_LIMITED,
        RESPONSE_ERROR,
        UNKNOWN_RESPONSE_CODE,
        USED_UP,
        CERTIFICATE_EXPIRED,
        CERTIFICATE_INVALID,
        PACKAGE_NAME_INVALID,
        SIGNING_CERTIFICATE_FINGERPRINT_INVALID,
        PLATFORM_INVALID,
        PAYLOAD_INVALID,
        UNSUPPORTED_OS_VERSION
    }

    @Override
    public String toString() {
        // keymasterToken, deviceGuid, accessToken and refreshToken are always printed as "**
        // removed **". dualEnrollmentCode is masked the same way only when non-empty and is blank
        // otherwise. enrollmentId is left out, so results can be logged without these values.
        return "EnrollmentResult{" +
            "success=" + isSuccess() +
            ", errorType=" + getErrorType() +
            ", keymasterToken=** removed **" +
            ", deviceGuid=** removed **" +
            ", tenantName=" + getTenantName() +
            ", accessToken=** removed **" +
            ", refreshToken=** removed **" +
            ", enrollmentType=" + getEnrollmentType() +
            ", dualEnrollmentCode=" + (StringUtils.isNotEmpty(getDualEnrollmentCode()) ? "** removed **" : "") +
            ", "
            + "}";
    }
}
