/*
 * Holds one card's record in memory: a name, a numeric ID, a raw byte payload, a type value and
 * four boolean flags (primary, secondary, tertiary, active). Each field is exposed through a
 * getter and a setter with no validation. Every accessor also moves the shared static counters
 * stateCounterA and stateCounterB, so calls on any instance change which branch later calls take.
 * Each accessor reads or writes its field before any parity check.
 */
package com.evdelia.hceservice.common.store;

import com.evdelia.hceservice.fcm.FcmData;

public class CardInfo {
    // Opaque counters: their parity picks between paths, some of which throw on purpose.
    private static int stateCounterA;
    private static int stateCounterB = 1;
    private boolean primary;
    private boolean secondary;
    /**
     * setCardData stores the caller's array and getCardData returns that same reference, so the
     * caller and this object share one array.
     */
    private byte[] cardData;
    private boolean tertiary;
    private String cardName;
    private int cardId;
    private FcmData cardType;
    private boolean active;

    public final boolean isSecondary() {
        int i = stateCounterA;
        // With stateCounterA at 0, stateCounterB becomes 123 and then 41. The second write
        // replaces the first.
        stateCounterB = (i + 123) % 128;
        boolean check = this.secondary;
        stateCounterB = (i + 41) % 128;
        return check;
    }

    public final void setActive(boolean active) {
        int result = stateCounterA + 63;
        stateCounterB = result % 128;
        boolean odd = !(result % 2 == 0);
        this.active = active;
        if (odd) {
            return;
        }
        ((CardInfo) null).superHashCode();
    }

    public final boolean isActive() {
        int i = stateCounterB;
        // (i & 87) + (i | 87) equals i + 87. For i = 1, stateCounterA becomes 88, which is even,
        // so the stored flag is returned directly.
        int next = (i & 87) + (i | 87);
        stateCounterA = next % 128;
        boolean even = !(next % 2 != 0);
        boolean value = this.active;
        if (even) {
            return value;
        }
        int length = ((Object[]) null).length;
        return value;
    }

    public final byte[] getCardData() {
        int i = stateCounterB;
        int next = (i + 107) % 128;
        stateCounterA = next;
        byte[] cardData = this.cardData;
        stateCounterB = (next + 95) % 128;
        return cardData;
    }

    public final String getCardName() {
        int next = stateCounterA + 61;
        stateCounterB = next % 128;
        String cardName = this.cardName;
        if (next % 2 == 0) {
            ((CardInfo) null).superHashCode();
        }
        return cardName;
    }

    public final int getCardId() {
        int i = stateCounterB;
        // (i ^ 107) + ((i & 107) << 1) equals i + 107, so i = 1 gives 108.
        int next = (i ^ 107) + ((i & 107) << 1);
        stateCounterA = next % 128;
        int cardId = this.cardId;
        if (next % 2 != 0) {
            ((CardInfo) null).superHashCode();
        }
        return cardId;
    }

    public final FcmData getCardType() {
        int next = stateCounterB + 81;
        stateCounterA = next % 128;
        FcmData cardType = this.cardType;
        if (next % 2 != 0) {
            ((CardInfo) null).superHashCode();
        }
        // This is computed from stateCounterB, not from the value set above, so the earlier
        // stateCounterA write is replaced.
        stateCounterA = (stateCounterB + 59) % 128;
        return cardType;
    }

    public final boolean isTertiary() {
        int next = (stateCounterA + 47) % 128;
        stateCounterB = next;
        boolean tertiary = this.tertiary;
        stateCounterA = (next + 3) % 128;
        return tertiary;
    }

    public final void setSecondary(boolean secondary) {
        int i = stateCounterB;
        stateCounterA = (i + 61) % 128;
        this.secondary = secondary;
        stateCounterA = (i + 3) % 128;
    }

    public final boolean isPrimary() {
        // Two parity checks run in sequence, the second built on the first's result. With A = 0,
        // next is 119, state is 119 and after is 230, which leaves stateCounterA at 102.
        int next = stateCounterA + 119;
        int state = next % 128;
        stateCounterB = state;
        boolean primary = this.primary;
        if (next % 2 == 0) {
            int trap = 27 / 0;
        }
        int after = state + 111;
        stateCounterA = after % 128;
        if (after % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return primary;
    }

    public final void setPrimary(boolean primary) {
        int next = (stateCounterB + 79) % 128;
        stateCounterA = next;
        this.primary = primary;
        stateCounterB = (next + 21) % 128;
    }

    public final void setCardType(FcmData cardType) {
        int i = stateCounterB;
        int next = i + 75;
        stateCounterA = next % 128;
        this.cardType = cardType;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // The final value comes from the original i, which discards the stateCounterA write made
        // above.
        stateCounterA = (i + 35) % 128;
    }

    public final void setTertiary(boolean tertiary) {
        int i = stateCounterB;
        int next = i + 5;
        stateCounterA = next % 128;
        this.tertiary = tertiary;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        stateCounterA = (i + 121) % 128;
    }

    public final void setCardData(byte[] array) {
        int next = stateCounterA + 59;
        stateCounterB = next % 128;
        this.cardData = array;
        if (next % 2 == 0) {
            ((CardInfo) null).superHashCode();
        }
        // This reads stateCounterB just after it was set. With A = 0, B becomes 59 and A then
        // becomes 88.
        stateCounterA = (stateCounterB + 29) % 128;
    }

    public final void setCardName(String cardName) {
        int state = (stateCounterA + 87) % 128;
        stateCounterB = state;
        this.cardName = cardName;
        // With A = 0, state is 87, next is 98 and stateCounterA ends at 98, which is even.
        int next = state + 11;
        stateCounterA = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final void setCardId(int cardId) {
        int state = (stateCounterB + 29) % 128;
        stateCounterA = state;
        this.cardId = cardId;
        stateCounterB = (state + 115) % 128;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
