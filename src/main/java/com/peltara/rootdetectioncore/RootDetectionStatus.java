package com.peltara.rootdetectioncore;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable status for one category. Equality covers every field, including the results list and
 * both timestamps.
 */
@AutoValue
public abstract class RootDetectionStatus {
    /**
     * Returns {@code true} if the device is secure with respect to all rooted based mechanisms.
     */
    public abstract boolean isAggregateSecure();

    /**
     * Returns {@code true} if the device is secure with respect to a particular rooted based
     * mechanism.
     */
    public abstract boolean isSecure();

    /**
     * Returns the assessment ID of the policy configuration used to detect the specific rooted
     * based mechanism.
     */
    public abstract Long getAssessmentId();

    /**
     * Returns the unique ID relating all root based notifications.
     */
    public abstract String getGuid();

    /**
     * Returns the detection results.
     */
    public abstract List<String> getResults();

    /**
     * Returns the {@code Category} of the threat.
     */
    public abstract Category2 getCategory();

    /**
     * Returns a timestamp of when the detection was received.
     */
    public abstract long getDetectedAt();

    /**
     * Returns a timestamp of when the resolution was received.
     */
    public abstract long getResolvedAt();

    /**
     * Pre-fills detectedAt and resolvedAt with 0 and results with an empty list. build() then only
     * needs category, secure and aggregateSecure. A status built without later timestamps reports
     * 0 for them.
     */
    public static Builder builder() {

        RootDetectionStatusValue.StatusValueBuilder statusValueBuilder = new RootDetectionStatusValue.StatusValueBuilder();
        statusValueBuilder.setDetectedAt(0L);
        statusValueBuilder.setResolvedAt(0L);
        statusValueBuilder.setResults(new ArrayList<String>());

        return statusValueBuilder;
    }

    /**
     * All root detection status categories.
     */
    public enum Category2 {
        /**
         * getName() returns this label, not the constant name. name() and getName() therefore
         * differ for every constant.
         */
        LOCAL_SCAN("Quick-Root-Detection: Local Config and File Path"),
        NEWSROOM_FILE("Manifest-Root-Detection: Newsroom File Path"),
        NEWSROOM_LIBRARY("Manifest-Root-Detection: Newsroom Loaded Library"),
        NEWSROOM_CONFIGURATION("Manifest-Root-Detection: Newsroom Configuration"),
        TCP_SOCKET("TCP-Root-Detection"),
        UNIX_DOMAIN_SOCKET("UDS-Root-Detection"),
        MOUNT_POINT("Mount-Point-Root-Detection"),
        SELINUX_DETECTION("SELinux-Detection"),
        PROC_AUDIT_SCAN_DETECTION("Pid-Audit-Scan-Detection"),
        SLASH_DEV_SCAN_DETECTION("Slash-Dev-Scan-Detection");

        private final String displayName;

        Category2(String displayName) {
            this.displayName = displayName;
        }

        public final String getName() {
            return displayName;
        }
    }

    /**
     * Implemented by RootDetectionStatusValue.StatusValueBuilder. setCategory and setResults throw
     * on null as soon as they are called.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setAggregateSecure(boolean aggregateSecure);

        public abstract Builder setSecure(boolean secure);

        /**
         * Optional: assessmentId and guid may stay null and build() still succeeds.
         */
        public abstract Builder setAssessmentId(Long assessmentId);

        public abstract Builder setGuid(String guid);

        public abstract Builder setResults(List<String> results);

        public abstract Builder setCategory(Category2 category);

        public abstract Builder setDetectedAt(long detectedAt);

        public abstract Builder setResolvedAt(long resolvedAt);

        public abstract RootDetectionStatus build();
    }
}
