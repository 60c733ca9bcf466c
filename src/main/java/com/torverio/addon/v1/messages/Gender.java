/*
 * Maps the wire numbers 0 and 1 to protobuf-lite enum constants and back. forNumber is the single
 * lookup: the value map and the verifier both delegate to it, so any number it returns null for
 * (anything other than 0 or 1) is unknown on every path. UNRECOGNIZED is never returned by
 * forNumber, and getNumber rejects it.
 */
package com.torverio.addon.v1.messages;

import com.google.protobuf.Internal;

public enum Gender implements Internal.EnumLite {
    MALE(0),
    FEMALE(1),
    /**
     * Holds -1 only so the constructor has a value; getNumber throws rather than expose it.
     */
    UNRECOGNIZED(-1),
    ;

    public static final int MALE_VALUE = 0;
    public static final int FEMALE_VALUE = 1;
    private static final Internal.EnumLiteMap<Gender> internalValueMap;

    static {
        internalValueMap = new Internal.EnumLiteMap<Gender>() {
            @Override
            public Gender findValueByNumber(int number) {
                return Gender.forNumber(number);
            }
        };
    }

    private final int value;

    private Gender(int value) {
        this.value = value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Gender valueOf(int value) {
        return forNumber(value);
    }

    public static Gender forNumber(int value) {
        switch (value) {
            case MALE_VALUE:
                return MALE;
            case FEMALE_VALUE:
                return FEMALE;
            default:
                // Returns null, not UNRECOGNIZED, for unknown numbers such as 2 or -1, so callers
                // must check.
                return null;
        }
    }

    public static Internal.EnumLiteMap<Gender> internalGetValueMap() {
        return Gender.internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return Gender.GenderVerifier.INSTANCE;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    private static final class GenderVerifier
            implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new Gender.GenderVerifier();

        private GenderVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            // True only for 0 and 1, since every other number maps to null.
            return Gender.forNumber(number) != null;
        }
    }
}
