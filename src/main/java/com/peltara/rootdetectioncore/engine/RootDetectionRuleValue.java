/*
 * Implements RootDetectionRule as an immutable value and its builder. The builder keeps its
 * properties boxed so build() can reject any that were never set. The value defines equality,
 * hashing and text form over detection type, enabled flag and assessment id.
 */
package com.peltara.rootdetectioncore.engine;

final class RootDetectionRuleValue extends RootDetectionRule {
    private final DetectionType detectionType;
    private final boolean enabled;
    private final long assessmentId;

    /**
     * Called only from RuleValueBuilder.build(), after all three properties were checked, so
     * detectionType is never null.
     */
    private RootDetectionRuleValue(DetectionType detectionType, boolean enabled, long assessmentId) {
        this.detectionType = detectionType;
        this.enabled = enabled;
        this.assessmentId = assessmentId;
    }

    @Override
    public final DetectionType getDetectionType() {
        return detectionType;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final long getAssessmentId() {
        return assessmentId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any RootDetectionRule can be equal to this one, since the other side is compared through
        // its getters.
        if (o instanceof RootDetectionRule) {
            RootDetectionRule that = (RootDetectionRule) o;
            return detectionType.equals(that.getDetectionType())
                    && enabled == that.isEnabled()
                    && assessmentId == that.getAssessmentId();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same scheme as the status value: multiply by 1000003 and XOR in each field's hash; the
        // enabled flag uses Boolean's 1231 and 1237, and the long is folded by XORing its high
        // half into the low half.
        int h = 1;
        h *= 1000003;
        h ^= detectionType.hashCode();

        h *= 1000003;
        h ^= (enabled) ? 1231 : 1237;

        h *= 1000003;
        h ^= (assessmentId >>> 32) ^ assessmentId;

        return h;
    }

    @Override
    public final String toString() {
        return "RootDetectionRule{detectionType=" + detectionType +
                ", enabled=" + enabled +
                ", assessmentId=" + assessmentId + "}";
    }

    static final class RuleValueBuilder extends Builder {
        private DetectionType detectionType;
        private Boolean enabled;
        private Long assessmentId;

        @Override
        public final Builder setAssessmentId(long assessmentId) {
            this.assessmentId = assessmentId;
            return this;
        }

        @Override
        public final Builder setDetectionType(DetectionType detectionType) {
            if (detectionType == null) {
                throw new NullPointerException("Null detectionType");
            }
            this.detectionType = detectionType;
            return this;
        }

        @Override
        public final Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        @Override
        public final RootDetectionRule build() {
            // Names every unset property in one message; a builder given only a detection type
            // fails with "Missing required properties: enabled assessmentId".
            String missing = "";
            if (detectionType == null) {
                missing += " detectionType";
            }
            if (enabled == null) {
                missing += " enabled";
            }
            if (assessmentId == null) {
                missing += " assessmentId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing enabled and assessmentId cannot throw here, because both passed the null
            // checks above.
            return new RootDetectionRuleValue(detectionType, enabled, assessmentId);
        }
    }
}
