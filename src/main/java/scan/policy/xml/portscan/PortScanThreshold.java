package scan.policy.xml.portscan;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Represents a threshold and its associated type.
 *
 * Thresholds can be specified for the following counters:
 *
 * Type 0 - ICMP_OUT_DEST_UNREACHS
 * Type 1 - ICMP_IN_ECHOS
 * Type 2 - ICMP_IN_REDIRECTS
 * Type 3 - TCP_OUT_RSTS
 */
public class PortScanThreshold {

    /**
     * The ThresholdType associated with a threshold.
     */
    public enum ThresholdType {

        UNKNOWN,
        ICMP_OUT_DEST_UNREACHS,
        ICMP_IN_ECHOS,
        ICMP_IN_REDIRECTS,
        TCP_OUT_RSTS;

        /**
         * Returns the ThresholdType which corresponds to the input int.
         *
         * @param i int to map to a ThresholdType
         * @return mapped ThresholdType
         */
        static ThresholdType fromIndex(int i) {
            // Each index maps to the constant one position later, because UNKNOWN comes first;
            // negatives and values above 3 give UNKNOWN. The cases are explicit, so ordinal() does
            // not equal the index.
            switch (i) {
                case 0:
                    return ICMP_OUT_DEST_UNREACHS;
                case 1:
                    return ICMP_IN_ECHOS;
                case 2:
                    return ICMP_IN_REDIRECTS;
                case 3:
                    return TCP_OUT_RSTS;
            }
            return UNKNOWN;
        }
    }

    private final ThresholdType type;
    private final int threshold;

    public PortScanThreshold(ThresholdType t, int threshold) {
        this.type = t;
        this.threshold = threshold;
    }

    @Override
    public boolean equals(Object t) {
        // validate == null
        if (t == null) {
            return false;
        }

        // validate type is PortScanThreshold
        if (!(t instanceof PortScanThreshold)) {
            return false;
        }

        // validate object REFERENCE equality
        if (t == this) {
            return true;
        }

        // validate VALUES of object are equal
        PortScanThreshold other = (PortScanThreshold) t;
        // type is compared with ==, which also holds when both types are null.
        return this.type == other.type &&
                this.threshold == other.threshold;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects hash equally.
        return new HashCodeBuilder(903, 467)
                .append(type)
                .append(threshold)
                .toHashCode();
    }

    @Override
    public String toString() {
        return "Type: " + type + ", threshold: " + threshold;
    }

}
