/*
 * Holds the concrete immutable RootDetectionStatus and its builder. RootDetectionStatus.builder()
 * returns a StatusValueBuilder with detectedAt, resolvedAt and an empty results list preset.
 * Callers set the rest, and build() checks that every required property was set before it creates
 * the value. The value answers its getters from final fields and defines equality, hashing and
 * text form over all eight of them.
 */
package com.peltara.rootdetectioncore;

import java.util.List;

final class RootDetectionStatusValue extends RootDetectionStatus {
    private final Category2 category;
    /**
     * Stored as the reference handed to the builder; the list is not copied.
     */
    private final List<String> results;
    private final Long assessmentId;
    private final String guid;
    private final long detectedAt;
    private final long resolvedAt;
    private final boolean secure;
    private final boolean aggregateSecure;


    /**
     * Reached only through StatusValueBuilder.build(), which has already rejected a null category
     * or results, so equals and hashCode can dereference both.
     */
    private RootDetectionStatusValue(Category2 category, List<String> results, Long assessmentId, String guid,
                                     long detectedAt, long resolvedAt, boolean secure, boolean aggregateSecure) {
            this.category = category;
            this.results = results;
            this.assessmentId = assessmentId;
            this.guid = guid;
            this.detectedAt = detectedAt;
            this.resolvedAt = resolvedAt;
            this.secure = secure;
            this.aggregateSecure = aggregateSecure;
    }
    @Override
    public final Long getAssessmentId() { return assessmentId; }

    @Override
    public final boolean isSecure() { return secure; }

    @Override
    public final String getGuid() { return guid; }

    @Override
    public final List<String> getResults() { return results; }

    @Override
    public final Category2 getCategory() { return category; }

    @Override
    public final long getDetectedAt() { return detectedAt; }

    @Override
    public final long getResolvedAt() { return resolvedAt; }

    @Override
    public final boolean isAggregateSecure() { return aggregateSecure; }

    @Override
    public final String toString() {
        return "RootDetectionStatus{category=" + category + ", results=" + results
                + ", assessmentId=" + assessmentId + ", guid=" + guid
                + ", detectedAt=" + detectedAt + ", resolvedAt=" + resolvedAt
                + ", secure=" + secure + ", aggregateSecure=" + aggregateSecure + "}";
    }

    @Override
    public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Any RootDetectionStatus can match, since the other side is read through its getters;
            // assessmentId and guid are compared null-safely because the builder leaves them
            // optional.
            if (o instanceof RootDetectionStatus) {
                RootDetectionStatus that = (RootDetectionStatus) o;
                return (this.category.equals(that.getCategory()))
                        && (this.results.equals(that.getResults()))
                        && ((this.assessmentId == null) ? (that.getAssessmentId() == null) : this.assessmentId.equals(that.getAssessmentId()))
                        && ((this.guid == null) ? (that.getGuid() == null) : this.guid.equals(that.getGuid()))
                        && (this.detectedAt == that.getDetectedAt())
                        && (this.resolvedAt == that.getResolvedAt())
                        && (this.secure == that.isSecure())
                        && (this.aggregateSecure == that.isAggregateSecure());

            }
            return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by the prime 1000003 and XORs in one field's
        // hash, in the same field order as equals, so equal values hash equally.
        int h = 1;
        h *= 1000003;
        h ^= this.category.hashCode();

        h *= 1000003;
        h ^= this.results.hashCode();

        h *= 1000003;
        h ^= (this.assessmentId == null) ? 0 : this.assessmentId.hashCode();

        h *= 1000003;
        h ^= (this.guid == null) ? 0 : this.guid.hashCode();

        h *= 1000003;
        // A long is folded to an int by XORing its high 32 bits into the low ones; the compound
        // assignment then keeps the low 32 bits.
        h ^= (this.detectedAt >>> 32) ^ this.detectedAt;

        h *= 1000003;
        h ^= (this.resolvedAt >>> 32) ^ this.resolvedAt;

        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h ^= this.secure ? 1231 : 1237;

        h *= 1000003;
        h ^= this.aggregateSecure ? 1231 : 1237;

        return h;
    }

    /**
     * Keeps every property boxed so build() can tell an unset property from a false or zero one.
     */
    static final class StatusValueBuilder extends Builder {
        private Category2 category;
        private List<String> results;
        private Long assessmentId;
        private String guid;
        private Long detectedAt;
        private Long resolvedAt;
        private Boolean secure;
        private Boolean aggregateSecure;

        @Override
        public final Builder setAggregateSecure(boolean aggregateSecure) {
            this.aggregateSecure = aggregateSecure;
            return this;
        }

        @Override
        public final Builder setSecure(boolean secure) {
            this.secure = secure;
            return this;
        }

        @Override
        public final Builder setAssessmentId(Long assessmentId) {
            this.assessmentId = assessmentId;
            return this;
        }

        @Override
        public final Builder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        @Override
        public final Builder setResults(List<String> results) {
            // Results and category are rejected as soon as they are set, so a null for either
            // fails here rather than in build().
            if(results == null) {
                throw new NullPointerException("Null results");
            }
            this.results = results;
            return this;
        }

        @Override
        public final Builder setCategory(Category2 category) {
            if (category == null) {
                throw new NullPointerException("Null category");
            }
            this.category = category;
            return this;
        }

        @Override
        public final Builder setDetectedAt(long detectedAt) {
            this.detectedAt = detectedAt;
            return this;
        }

        @Override
        public final Builder setResolvedAt(long resolvedAt) {
            this.resolvedAt = resolvedAt;
            return this;
        }

        @Override
        public final RootDetectionStatus build() {
            // Collects the names of all unset required properties before failing, so one exception
            // reports every gap; for example, an unset category and secure give "Missing required
            // properties: category secure".
            String missing = "";
            if (category == null) { missing += " category";}
            if (results == null) {missing += " results";}
            if (detectedAt == null) {missing += " detectedAt";}
            if (resolvedAt == null) {missing += " resolvedAt";}
            if (secure == null) {missing += " secure";}
            if (aggregateSecure == null) {missing += " aggregateSecure";}
            // assessmentId and guid are not checked, so they may stay null in the built value.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing detectedAt, resolvedAt, secure and aggregateSecure cannot throw here,
            // because each was checked non-null above.
            return new RootDetectionStatusValue(category,results,assessmentId,guid, detectedAt,
                    resolvedAt, secure, aggregateSecure);
        }

    }


}
