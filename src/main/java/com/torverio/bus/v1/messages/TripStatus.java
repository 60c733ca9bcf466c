package com.torverio.bus.v1.messages;

/*
 * Enum representing the status of the Trip
 */
public enum TripStatus
        implements com.google.protobuf.Internal.EnumLite {
    /*
     * No status
     *
     * <code>DUMMY = 0;</code>
     */
    DUMMY(0),
    /*
     * Trip is upcoming
     *
     * <code>UPCOMING = 1;</code>
     */
    UPCOMING(1),
    /*
     * Trip is completed
     *
     * <code>COMPLETED = 2;</code>
     */
    COMPLETED(2),
    /*
     * Trip is cancelled
     *
     * <code>CANCELLED = 3;</code>
     */
    CANCELLED(3),
    /**
     * Stands for a number outside 0 to 3; its -1 is never exposed, since getNumber throws for it.
     */
    UNRECOGNIZED(-1),
    ;

    /*
     * No status
     *
     * <code>DUMMY = 0;</code>
     */
    public static final int DUMMY_VALUE = 0;
    /*
     * Trip is upcoming
     *
     * <code>UPCOMING = 1;</code>
     */
    public static final int UPCOMING_VALUE = 1;
    /*
     * Trip is completed
     *
     * <code>COMPLETED = 2;</code>
     */
    public static final int COMPLETED_VALUE = 2;
    /*
     * Trip is cancelled
     *
     * <code>CANCELLED = 3;</code>
     */
    public static final int CANCELLED_VALUE = 3;

    @Override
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
    public static TripStatus valueOf(int value) {
        // Gives the same null result for unknown numbers as forNumber.
        return forNumber(value);
    }

    public static TripStatus forNumber(int value) {
        switch (value) {
            case 0:
                return DUMMY;
            case 1:
                return UPCOMING;
            case 2:
                return COMPLETED;
            case 3:
                return CANCELLED;
            default:
                // Any number but 0 to 3 yields null here, not UNRECOGNIZED, so callers must check
                // for null.
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<TripStatus>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            TripStatus> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<TripStatus>() {
                @Override
                public TripStatus findValueByNumber(int number) {
                    // Delegates so map lookups and forNumber can never disagree.
                    return TripStatus.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return TripStatusVerifier.INSTANCE;
    }

    private static final class TripStatusVerifier
            implements com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new TripStatusVerifier();

        @Override
        public boolean isInRange(int number) {
            // Accepted numbers are exactly those forNumber maps, so a new constant needs a case
            // there too.
            return TripStatus.forNumber(number) != null;
        }
    }

    /**
     * Holds the wire number, which is -1 only for UNRECOGNIZED.
     */
    private final int value;

    private TripStatus(int value) {
        this.value = value;
    }
}
