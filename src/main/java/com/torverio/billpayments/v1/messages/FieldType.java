/*
 * Translates field input types to and from protobuf integer numbers 0 through 6. Every lookup by
 * number funnels into forNumber: the deprecated valueOf, the EnumLiteMap returned by
 * internalGetValueMap and the verifier singleton. Its switch is therefore the only number table
 * besides the _VALUE constants, and those must match the constructor arguments. UNRECOGNIZED is
 * declared with -1 and lies outside that table.
 */
package com.torverio.billpayments.v1.messages;

import com.google.protobuf.Internal;

public enum FieldType implements Internal.EnumLite {
    NA(0),
    STRING(1),
    DATE(2),
    NUMERIC(3),
    ALPHANUMERIC(4),
    IMAGE(5),
    LIST(6),
    UNRECOGNIZED(-1),
    ;

    public static final int NA_VALUE = 0;
    public static final int STRING_VALUE = 1;
    public static final int DATE_VALUE = 2;
    public static final int NUMERIC_VALUE = 3;
    public static final int ALPHANUMERIC_VALUE = 4;
    public static final int IMAGE_VALUE = 5;
    public static final int LIST_VALUE = 6;


    /**
     * Refuses UNRECOGNIZED with an IllegalArgumentException because -1 has no wire meaning; LIST,
     * for instance, returns 6.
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
    public static FieldType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Unmatched numbers give null instead of UNRECOGNIZED: forNumber(5) is IMAGE, and forNumber(7)
     * is null.
     */
    public static FieldType forNumber(int value) {
        switch (value) {
            case 0:
                return NA;
            case 1:
                return STRING;
            case 2:
                return DATE;
            case 3:
                return NUMERIC;
            case 4:
                return ALPHANUMERIC;
            case 5:
                return IMAGE;
            case 6:
                return LIST;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<FieldType>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final Internal.EnumLiteMap<
            FieldType> internalValueMap =
            new Internal.EnumLiteMap<FieldType>() {
                public FieldType findValueByNumber(int number) {
                    return FieldType.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return FieldTypeVerifier.INSTANCE;
    }

    private static final class FieldTypeVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE =
                new FieldTypeVerifier();

        /**
         * Accepts exactly the numbers forNumber maps, 0 to 6, and rejects the rest, including -1.
         */
        @Override
        public boolean isInRange(int number) {
            return FieldType.forNumber(number) != null;
        }
    };

    private final int value;

    private FieldType(int value) {
        this.value = value;
    }
}
