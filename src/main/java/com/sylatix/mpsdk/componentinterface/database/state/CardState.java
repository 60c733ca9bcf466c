package com.sylatix.mpsdk.componentinterface.database.state;

/**
 * State of a card as stored in the card profile table.
 */
public enum CardState {
    UNKNOWN(-1), NOT_ACTIVATED(0), ACTIVATED(1), SUSPENDED(2);

    private final int value;

    CardState(int value) {
        this.value = value;
    }

    public static CardState fromValue(int value) {
        for (CardState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return UNKNOWN;
    }

    public int getValue() {
        return value;
    }
}
