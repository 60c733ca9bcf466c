package com.sylatix.mpsdk.componentinterface;

/** A transaction credential's state as reported to the remote management server (replenish, delete). */
public interface SingleUseKeyStatus {

    String getStatus();

    int getAtc();

    String getTimestamp();

    /** The stored states; the database keeps the value, the server gets the name. */
    enum Status {
        UNKNOWN(-1),
        UNUSED_ACTIVE(0),
        UNUSED_DISCARDED(1),
        USED_FOR_CONTACTLESS(2),
        USED_FOR_DSRP(3);

        private final int value;

        Status(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static Status fromValue(int value) {
            for (Status status : values()) {
                if (status.value == value) {
                    return status;
                }
            }
            throw new IllegalArgumentException("No transaction credential status " + value);
        }
    }
}
