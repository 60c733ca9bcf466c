/*
 * Maps bill status values to protobuf integer numbers 0 through 2 and back. forNumber holds the
 * one table of numbers. valueOf, the runtime value map and the verifier all reuse it, which keeps
 * them in step. UNRECOGNIZED, declared with -1, can only be reached as a constant; forNumber never
 * returns it.
 */
package com.torverio.billpayments.v1.messages;

import com.google.protobuf.Internal;

public enum BillStatus implements Internal.EnumLite {
    NOT_AVAILABLE(0),
    NO_BILL_DUE(1),
    ERROR_IN_BILL_FETCH(2),
    UNRECOGNIZED(-1),
    ;

    public static final int NOT_AVAILABLE_VALUE = 0;
    public static final int NO_BILL_DUE_VALUE = 1;
    public static final int ERROR_IN_BILL_FETCH_VALUE = 2;


    /**
     * Throws for UNRECOGNIZED, whose -1 is not a wire number; NO_BILL_DUE, for example, returns 1.
     */
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static BillStatus valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Returns null for numbers outside 0 to 2, so forNumber(2) is ERROR_IN_BILL_FETCH and
     * forNumber(3) is null, never UNRECOGNIZED.
     */
    public static BillStatus forNumber(int value) {
        switch (value) {
            case 0:
                return NOT_AVAILABLE;
            case 1:
                return NO_BILL_DUE;
            case 2:
                return ERROR_IN_BILL_FETCH;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<BillStatus>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final Internal.EnumLiteMap<
            BillStatus> internalValueMap =
            new Internal.EnumLiteMap<BillStatus>() {
                public BillStatus findValueByNumber(int number) {
                    return BillStatus.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return BillStatusVerifier.INSTANCE;
    }

    private static final class BillStatusVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE =
                new BillStatusVerifier();

        /**
         * True only for 0, 1 and 2, the numbers forNumber maps; -1 and everything else are
         * rejected.
         */
        @Override
        public boolean isInRange(int number) {
            return BillStatus.forNumber(number) != null;
        }
    };

    private final int value;

    private BillStatus(int value) {
        this.value = value;
    }
}
