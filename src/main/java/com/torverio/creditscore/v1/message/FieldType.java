/*
 * Lists the kinds of input field as protobuf-lite enum constants, each carrying a fixed integer
 * number from 0 to 17, plus UNRECOGNIZED, whose -1 is not one of those numbers. forNumber turns a
 * number back into its constant through an explicit switch. The value map and the verifier both
 * delegate to that switch, so a new constant needs a matching case or neither will recognise it.
 * getNumber refuses UNRECOGNIZED, and valueOf(int) is a deprecated alias for forNumber.
 */
package com.torverio.creditscore.v1.message;

import com.google.protobuf.Internal;

public enum FieldType
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>DUMMY = 0;</code>
     */
    DUMMY(0),
    /**
     * <code>FIRST_NAME = 1;</code>
     */
    FIRST_NAME(1),
    /**
     * <code>LAST_NAME = 2;</code>
     */
    LAST_NAME(2),
    /**
     * <code>DOB = 3;</code>
     */
    DOB(3),
    /**
     * <code>CITY = 4;</code>
     */
    CITY(4),
    /**
     * <code>STATE = 5;</code>
     */
    STATE(5),
    /**
     * <code>COUNTRY = 6;</code>
     */
    COUNTRY(6),
    /**
     * <code>MOBILE = 7;</code>
     */
    MOBILE(7),
    /**
     * <code>ID_CARD = 8;</code>
     */
    ID_CARD(8),
    /**
     * <code>EMAIL = 9;</code>
     */
    EMAIL(9),
    /**
     * <code>GENDER = 10;</code>
     */
    GENDER(10),
    /**
     * <code>STREET = 11;</code>
     */
    STREET(11),
    /**
     * <code>PINCODE = 12;</code>
     */
    PINCODE(12),
    /**
     * <code>VOTER = 13;</code>
     */
    VOTER(13),
    /**
     * <code>PAN = 14;</code>
     */
    PAN(14),
    /**
     * <code>DRIVING_LICENSE = 15;</code>
     */
    DRIVING_LICENSE(15),
    /**
     * <code>PASSPORT = 16;</code>
     */
    PASSPORT(16),
    /**
     * <code>AADHAR = 17;</code>
     */
    AADHAR(17),
    /**
     * Not reachable through forNumber: forNumber(-1) falls to the default case and gives null, and
     * getNumber on this constant throws instead of returning -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>DUMMY = 0;</code>
     */
    public static final int DUMMY_VALUE = 0;
    /**
     * <code>FIRST_NAME = 1;</code>
     */
    public static final int FIRST_NAME_VALUE = 1;
    /**
     * <code>LAST_NAME = 2;</code>
     */
    public static final int LAST_NAME_VALUE = 2;
    /**
     * <code>DOB = 3;</code>
     */
    public static final int DOB_VALUE = 3;
    /**
     * <code>CITY = 4;</code>
     */
    public static final int CITY_VALUE = 4;
    /**
     * <code>STATE = 5;</code>
     */
    public static final int STATE_VALUE = 5;
    /**
     * <code>COUNTRY = 6;</code>
     */
    public static final int COUNTRY_VALUE = 6;
    /**
     * <code>MOBILE = 7;</code>
     */
    public static final int MOBILE_VALUE = 7;
    /**
     * <code>ID_CARD = 8;</code>
     */
    public static final int ID_CARD_VALUE = 8;
    /**
     * <code>EMAIL = 9;</code>
     */
    public static final int EMAIL_VALUE = 9;
    /**
     * <code>GENDER = 10;</code>
     */
    public static final int GENDER_VALUE = 10;
    /**
     * <code>STREET = 11;</code>
     */
    public static final int STREET_VALUE = 11;
    /**
     * <code>PINCODE = 12;</code>
     */
    public static final int PINCODE_VALUE = 12;
    /**
     * <code>VOTER = 13;</code>
     */
    public static final int VOTER_VALUE = 13;
    /**
     * <code>PAN = 14;</code>
     */
    public static final int PAN_VALUE = 14;
    /**
     * <code>DRIVING_LICENSE = 15;</code>
     */
    public static final int DRIVING_LICENSE_VALUE = 15;
    /**
     * <code>PASSPORT = 16;</code>
     */
    public static final int PASSPORT_VALUE = 16;
    /**
     * <code>AADHAR = 17;</code>
     */
    public static final int AADHAR_VALUE = 17;

    /**
     * Lookup handed out by internalGetValueMap; it adds no mapping of its own, so
     * findValueByNumber(18) yields null exactly as forNumber(18) does.
     */
    private static final Internal.EnumLiteMap<FieldType> internalValueMap =
            new Internal.EnumLiteMap<FieldType>() {
                @Override
                public FieldType findValueByNumber(int number) {
                    return FieldType.forNumber(number);
                }
            };

    /**
     * Number fixed per constant when it is constructed and read back only through getNumber.
     */
    private final int value;

    FieldType(int value) {
        this.value = value;
    }

    /**
     * Returns the constant with the given wire number, or {@code null} if there is none.
     */
    public static FieldType forNumber(int value) {
        switch (value) {
            case 0:
                return DUMMY;
            case 1:
                return FIRST_NAME;
            case 2:
                return LAST_NAME;
            case 3:
                return DOB;
            case 4:
                return CITY;
            case 5:
                return STATE;
            case 6:
                return COUNTRY;
            case 7:
                return MOBILE;
            case 8:
                return ID_CARD;
            case 9:
                return EMAIL;
            case 10:
                return GENDER;
            case 11:
                return STREET;
            case 12:
                return PINCODE;
            case 13:
                return VOTER;
            case 14:
                return PAN;
            case 15:
                return DRIVING_LICENSE;
            case 16:
                return PASSPORT;
            case 17:
                return AADHAR;
            // Numbers without a case, for example 18 or -1, give null rather than UNRECOGNIZED, so
            // callers must check for null themselves.
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<FieldType> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Returns the single shared verifier, created once when FieldTypeVerifier is loaded.
     */
    public static Internal.EnumVerifier internalGetVerifier() {
        return FieldTypeVerifier.INSTANCE;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED carries -1, which is not one of the declared numbers, so asking for its
        // number throws IllegalArgumentException instead of returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Marked deprecated; forNumber gives the same result, including null for unknown numbers.
     */
    @Deprecated
    public static FieldType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Verifier backed entirely by forNumber, so its idea of a valid number cannot drift from the
     * switch.
     */
    private static final class FieldTypeVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new FieldTypeVerifier();

        @Override
        public boolean isInRange(int number) {
            // True exactly when forNumber finds a constant: 0 through 17 pass, while 18 or -1
            // fail, and so does a new constant added without a switch case.
            return FieldType.forNumber(number) != null;
        }
    }
}
