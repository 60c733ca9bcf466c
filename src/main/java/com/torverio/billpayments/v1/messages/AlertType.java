/*
 * Maps alert kinds to and from the integer numbers used on the protobuf wire. forNumber is the
 * single lookup. The deprecated valueOf, the value map given to the protobuf runtime and the range
 * verifier all call it, so any number it does not list counts as unknown everywhere. UNRECOGNIZED
 * is declared with -1 and has no wire number.
 */
package com.torverio.billpayments.v1.messages;

import com.google.protobuf.Internal;

public enum AlertType implements Internal.EnumLite {
    NO_ALERT(0),
    TOAST(1),
    POPUP(2),
    INSCREEN(3),
    UNRECOGNIZED(-1),
    ;

    public static final int NO_ALERT_VALUE = 0;
    public static final int TOAST_VALUE = 1;
    public static final int POPUP_VALUE = 2;
    public static final int INSCREEN_VALUE = 3;


    /**
     * Throws for UNRECOGNIZED because its -1 is not a real wire number; every other constant
     * returns the number given in its declaration.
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
    public static AlertType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Returns null, not UNRECOGNIZED, for any unlisted number including -1; for example
     * forNumber(3) gives INSCREEN and forNumber(4) gives null.
     */
    public static AlertType forNumber(int value) {
        switch (value) {
            case 0:
                return NO_ALERT;
            case 1:
                return TOAST;
            case 2:
                return POPUP;
            case 3:
                return INSCREEN;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<AlertType>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final Internal.EnumLiteMap<
            AlertType> internalValueMap =
            new Internal.EnumLiteMap<AlertType>() {
                public AlertType findValueByNumber(int number) {
                    return AlertType.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return AlertTypeVerifier.INSTANCE;
    }

    private static final class AlertTypeVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE =
                new AlertTypeVerifier();

        /**
         * A number passes only if forNumber maps it, so 0 to 3 pass and everything else fails.
         */
        @Override
        public boolean isInRange(int number) {
            return AlertType.forNumber(number) != null;
        }
    };

    private final int value;

    private AlertType(int value) {
        this.value = value;
    }
}
