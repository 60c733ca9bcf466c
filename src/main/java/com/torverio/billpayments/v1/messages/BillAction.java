/*
 * Converts between bill actions and their protobuf integer numbers, 0 through 5. The deprecated
 * valueOf, the value map given to the protobuf runtime and the verifier all go through forNumber.
 * Adding a constant therefore means adding its case there as well as its _VALUE constant.
 * UNRECOGNIZED, declared with -1, has no case in forNumber and no wire number.
 */
package com.torverio.billpayments.v1.messages;

import com.google.protobuf.Internal;

public enum BillAction implements Internal.EnumLite {
    NOT_ACTION(0),
    MARK_AS_PAID(1),
    REMOVE_BILLER(2),
    ADD_BILLER(3),
    PAY_BILL(4),
    RETRY(5),
    UNRECOGNIZED(-1),
    ;

    public static final int NOT_ACTION_VALUE = 0;
    public static final int MARK_AS_PAID_VALUE = 1;
    public static final int REMOVE_BILLER_VALUE = 2;
    public static final int ADD_BILLER_VALUE = 3;
    public static final int PAY_BILL_VALUE = 4;
    public static final int RETRY_VALUE = 5;


    /**
     * Rejects UNRECOGNIZED because -1 is never a real number; the other constants return their
     * declared numbers, so PAY_BILL gives 4.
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
    public static BillAction valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Unlisted numbers yield null, not UNRECOGNIZED: forNumber(5) is RETRY, while forNumber(6) or
     * forNumber(-1) is null, and callers must check for that.
     */
    public static BillAction forNumber(int value) {
        switch (value) {
            case 0:
                return NOT_ACTION;
            case 1:
                return MARK_AS_PAID;
            case 2:
                return REMOVE_BILLER;
            case 3:
                return ADD_BILLER;
            case 4:
                return PAY_BILL;
            case 5:
                return RETRY;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<BillAction>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final Internal.EnumLiteMap<
            BillAction> internalValueMap =
            new Internal.EnumLiteMap<BillAction>() {
                public BillAction findValueByNumber(int number) {
                    return BillAction.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return BillActionVerifier.INSTANCE;
    }

    private static final class BillActionVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE =
                new BillActionVerifier();

        /**
         * A number is in range exactly when forNumber maps it, so 0 to 5 pass and anything else
         * fails.
         */
        @Override
        public boolean isInRange(int number) {
            return BillAction.forNumber(number) != null;
        }
    };

    private final int value;

    private BillAction(int value) {
        this.value = value;
    }
}
