/*
 * Holds a receipt string and how many minutes it stays valid. Both getters rewrite this class's
 * own static counters, which are separate from the response class's counters of the same names.
 */
package com.evdelia.hceservice.pojo.checkcardeligibility;

import java.io.Serializable;

public class EligibilityReceipt implements Serializable
{
    //region Variables
    private String value;
    private int validForMinutes;

    // Counters mixed on every accessor call; their parity selects a branch that throws.
    private static int cardTypeState;
    private static int rotationState = 1;
    //endregion

    public final String getValue() {
        int state = rotationState;
        int common = state & 0x2d;
        // The bit steps reduce to state + 45.
        int sum = ((state ^ 0x2d | common) << 1) - (~common & (state | 0x2d));
        cardTypeState = sum % 128;
        int parity = sum % 2;
        String value = this.value;
        int next = state + 115;
        cardTypeState = next % 128;
        if ((next % 2 != 0 ? 2 : 48) != 2) {
            return value;
        }
        try {
            int trap = 76 / 0;
            return value;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final int getValidForMinutes() {
        int state = cardTypeState;
        int sum = (state & 0x4f) + (state | 0x4f);
        rotationState = sum % 128;
        int validForMinutes;
        if ((sum % 2 == 0 ? 37 : 16) != 37) {
            validForMinutes = this.validForMinutes;
        } else {
            validForMinutes = this.validForMinutes;
            try {
                int trap = 11 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return validForMinutes;
    }
}
