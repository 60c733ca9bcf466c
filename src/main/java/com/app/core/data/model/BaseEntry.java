package com.app.core.data.model;

public class BaseEntry {
    private static int flags = 1;
    private final int cardState;

    /**
     * Set once at construction; getCardState() returns it unchanged.
     */
    public BaseEntry(int cardState) {
        this.cardState = cardState;
    }

    // The arithmetic on flags has no effect on the returned value.
    public final int getCardState() {
        int i = flags;
        int i2 = ((i & 97) + (i | 97)) % 2;
        int i3 = (((i | 119) << 1) - (i ^ 119)) % 2;
        return this.cardState;
    }
}
