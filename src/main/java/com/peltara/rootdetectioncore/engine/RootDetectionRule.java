/*
 * Describes one root detection mechanism as policy configures it: its detection type, whether it
 * applies to this device, and an assessment id. fromOta turns a FirmwareRule into this value by
 * mapping the rule id to a DetectionType, and it returns null for ids it does not know, so callers
 * must drop null results. RootDetectionRuleValue supplies the concrete value and builder.
 */
package com.peltara.rootdetectioncore.engine;

import com.google.auto.value.AutoValue;

import app.policy.data.FirmwareRules.FirmwareRule;

import app.platform.logging.api.Logger2;
import app.platform.logging.api.LoggerFactory;

@AutoValue
public abstract class RootDetectionRule {
    private final static Logger2 logger = LoggerFactory.getLogger(RootDetectionRule.class);

    public enum DetectionType {
        UNKNOWN,
        TCP_SOCKET_BLUETOOTH_UID,
        TCP_SOCKET_MEDIASERVER_UID,
        UNIX_DOMAIN_SOCKET_SELINUX_CONTEXT_MAGISK,
        PROC_AUDIT_SCAN_MAGISK,
        ISOLATED_PROCESS_MOUNT_POINT_MAGISK,
        NETLINK_SOCKET_SELINUX_STATUS,
        SELINUX_GETENFORCE,
        SAFETY_NET,
        SLASH_DEV_SCAN_MAGISK;

        /**
         * Codes do not follow declaration order; for example, 8 is PROC_AUDIT_SCAN_MAGISK and 4 is
         * ISOLATED_PROCESS_MOUNT_POINT_MAGISK. The values 9 and 0, negative values, and anything
         * above 10 fall to UNKNOWN.
         */
        static DetectionType fromCode(int code) {
            switch (code) {
                case 1:
                    return TCP_SOCKET_BLUETOOTH_UID;

                case 2:
                    return TCP_SOCKET_MEDIASERVER_UID;

                case 3:
                    return UNIX_DOMAIN_SOCKET_SELINUX_CONTEXT_MAGISK;

                case 8:
                    return PROC_AUDIT_SCAN_MAGISK;

                case 4:
                    return ISOLATED_PROCESS_MOUNT_POINT_MAGISK;

                case 5:
                    return NETLINK_SOCKET_SELINUX_STATUS;

                case 7:
                    return SELINUX_GETENFORCE;

                case 6:
                    return SAFETY_NET;

                case 10:
                    return SLASH_DEV_SCAN_MAGISK;

                default:
                    return UNKNOWN;
            }

        }
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setAssessmentId(long assessmentId);

        public abstract Builder setDetectionType(DetectionType detectionType);

        public abstract Builder setEnabled(boolean enabled);

        public abstract RootDetectionRule build();
    }

    public abstract DetectionType getDetectionType();

    public abstract boolean isEnabled();

    public abstract long getAssessmentId();

    /**
     * Convert OTA rule to RootDetectionRule
     *
     * @param firmwareRule            FirmwareRule proto to convert
     * @param deviceProtectionVersion Device Protection Version
     * @return RootDetectionRule, or {@code null} for an unknown rule
     */
    public static RootDetectionRule fromOta(FirmwareRule firmwareRule, int deviceProtectionVersion) {
        final DetectionType type = DetectionType.fromCode(firmwareRule.getId());
        if (type == DetectionType.UNKNOWN) {
            logger.warn("OTA contains an unknown root detection rule. Likely this means that a " +
                    "new mechanism has been introduced that this version of the client doesn't know" +
                    "about. Ignoring, as there is nothing we can do with this rule.");
            return null;
        } else {

            // The later setAssessmentId call overwrites the 0L, so the rule's assessment id is
            // firmwareRule.getMaxLevel(), and enabled is whether the rule appliesTo the given
            // device protection version. The cast restores the concrete builder type, which the
            // chained setters return as Builder.
            RootDetectionRuleValue.RuleValueBuilder builder =   (RootDetectionRuleValue.RuleValueBuilder) new RootDetectionRuleValue.RuleValueBuilder()
                    .setAssessmentId(0L)
                    .setDetectionType(type)
                    .setEnabled(firmwareRule.appliesTo(deviceProtectionVersion))
                    .setAssessmentId(firmwareRule.getMaxLevel());

            return builder.build();
        }
    }
}
