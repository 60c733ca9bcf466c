/*
 * Maps the alert kinds' wire numbers 0 to 3 onto enum constants for the protobuf lite runtime,
 * with UNRECOGNIZED standing in for any other number. forNumber is the one lookup: valueOf, the
 * value map and the verifier all call it, so a new constant is only accepted once it has a branch
 * there.
 */
package com.torverio.recharge.proto.messages.v1;

import com.google.protobuf.Internal;

public enum AlertType implements Internal.EnumLite {
    NO_ALERT(0),
    TOAST(1),
    INLINE(2),
    POPUP(3),
    /**
     * Its -1 is never returned by forNumber; callers such as Operator.getAlertType substitute it
     * when forNumber returns null.
     */
    UNRECOGNIZED(-1);
    
    public static final int INLINE_VALUE = 2;
    public static final int NO_ALERT_VALUE = 0;
    public static final int POPUP_VALUE = 3;
    public static final int TOAST_VALUE = 1;
    private static final Internal.EnumLiteMap<AlertType> valueMap = new Internal.EnumLiteMap<AlertType>() {
        @Override
        public AlertType findValueByNumber(int i) {
            return AlertType.forNumber(i);
        }
    };
    private final int number;

    private AlertType(int value) {
        this.number = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no real wire value, so asking for its number throws instead of leaking
        // -1.
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static AlertType valueOf(int i) {
        return forNumber(i);
    }

    public static AlertType forNumber(int i) {
        if (i == 0) {
            return NO_ALERT;
        }
        if (i == 1) {
            return TOAST;
        }
        if (i == 2) {
            return INLINE;
        }
        // Any number outside 0 to 3, for example 7 or -1, yields null rather than UNRECOGNIZED.
        if (i != 3) {
            return null;
        }
        return POPUP;
    }

    public static Internal.EnumLiteMap<AlertType> internalGetValueMap() {
        return valueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return AlertTypeVerifier.verifier;
    }

    private static final class AlertTypeVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier verifier = new AlertTypeVerifier();

        private AlertTypeVerifier() {
        }

        @Override
        public boolean isInRange(int i) {
            // True exactly for 0, 1, 2 and 3, since only those map to a constant.
            return AlertType.forNumber(i) != null;
        }
    }
}
