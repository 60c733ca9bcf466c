package com.ralnotec.flight.v1;

import com.google.protobuf.Internal;

/**
 * How an error is presented to the user.
 */
public enum CtaErrorAction
        implements Internal.EnumLite {
    /**
     * Error shown in a popup.
     */
    POPUP(0),

    /**
     * Error shown inline.
     */
    INLINE(1),

    /**
     * Error shown in a toast.
     */
    TOAST(2),
    UNRECOGNIZED(-1),

    ;

    public static final int POPUP_VALUE = 0;
    public static final int INLINE_VALUE = 1;
    public static final int TOAST_VALUE = 2;


    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so asking it for one throws; check for it before
        // writing a value out.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static CtaErrorAction valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static CtaErrorAction forNumber(int value) {
        switch (value) {
            case 0:
                return POPUP;
            case 1:
                return INLINE;
            case 2:
                return TOAST;
            default:
                // Any number other than 0, 1 or 2 gives null, not UNRECOGNIZED, so callers must
                // handle null themselves.
                return null;
        }
    }

    public static Internal.EnumLiteMap<CtaErrorAction>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final Internal.EnumLiteMap<
            CtaErrorAction> internalValueMap =
            new Internal.EnumLiteMap<CtaErrorAction>() {
                @Override
                public CtaErrorAction findValueByNumber(int number) {
                    return CtaErrorAction.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return CtaErrorActionVerifier.INSTANCE;
    }

    private static final class CtaErrorActionVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier
                INSTANCE = new CtaErrorActionVerifier();

        @Override
        public boolean isInRange(int number) {
            // Only 0, 1 and 2 pass this check; a value added to the switch in forNumber is
            // accepted here with no further change.
            return CtaErrorAction.forNumber(number) != null;
        }
    }

    private final int value;

    private CtaErrorAction(int value) {
        this.value = value;
    }
}
