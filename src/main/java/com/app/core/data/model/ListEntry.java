package com.app.core.data.model;

import java.util.List;

public final class ListEntry extends BaseEntry {
    private static int counter = 0;
    private static int state = 1;
    private final List<String> values;
    private final List<String> otherValues;

    /**
     * getCardState() returns cardType here; the cardState argument is not stored.
     */
    public ListEntry(int cardState, int cardType, List<String> inputValues, List<String> otherInputValues) {
        super(cardType);
        // Both lists are kept by reference, without a copy or null check.
        this.values = inputValues;
        this.otherValues = otherInputValues;
    }

    // The counter arithmetic only updates static state; the stored list is always returned.
    public final List<String> getValues() {
        int i = counter;
        state = (i + 103) % 128;
        int i2 = (i + 103) % 2;
        // This equals i + 35, so with counter 0, state becomes 35.
        int i3 = (i ^ 35) + ((i & 35) << 1);
        state = i3 % 128;
        if (i3 % 2 != 0) {
            return this.values;
        }
        return this.values;
    }

    // The counter arithmetic only updates static state; the stored list is always returned.
    public final List<String> getOtherValues() {
        int i = ((state | 9) << 1) - (state ^ 9);
        int i1 = i % 128;
        counter = i1;
        int i2 = i % 2;
        int i3 = (i1 & 57) + (i1 | 57);
        state = i3 % 128;
        if (i3 % 2 == 0) {
            return this.otherValues;
        }
        return this.otherValues;
    }
}
