/*
 * Carries the card type and e-mail address of a digitization request through getters and setters
 * that store and return the fields as given. Each accessor also rewrites one or both static
 * counters shared by all instances. Each step adds a constant and keeps the remainder by 128, so
 * the counters stay in 0 to 127.
 */
package com.evdelia.hceservice.requestobjects;

import com.evdelia.hceservice.common.CardType;

public class DigitizationRequestParam {

    //the type of the card being digitized.
    private CardType cardType;
    // e-mail address.
    private String emailAddress;

    // Static counters updated on every accessor call; they do not affect the stored fields.
    private static int stateCounter;
    private static int seedCounter = 1;

    /**
     * cardType
     *
     * @return CardType
     */
    public CardType getCardType() {
        int seed = seedCounter;
        int common = seed & 0x3d;
        int doubled = (seed ^ 0x3d | common) << 1;
        int negated = -((seed | 0x3d) & ~common);
        // (d & n) + (d | n) equals d + n, so next is seed + 61; a seed of 1 gives 62.
        int next = (doubled & negated) + (negated | doubled);
        int state = next % 128;
        stateCounter = state;
        int parity = next % 2;
        CardType cardType = this.cardType;
        // Subtracting ~-(-x) and then 1 adds x, so mixed is state + 103.
        int mixed = (state ^ 0x67) - ~-(-((state & 0x67) << 1)) - 1;
        seedCounter = mixed % 128;
        if ((mixed % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 73 / 0;
                return cardType;
            } catch (Throwable th) {
                throw th;
            }
        }
        return cardType;
    }

    /**
     * emailAdd
     *
     * @return String
     */
    public String getEmailAddress() {
        int state = stateCounter;
        // Only seedCounter is written here; stateCounter is read but not changed.
        int next = state + 31;
        seedCounter = next % 128;
        int parity = next % 2;
        String str = this.emailAddress;
        if (parity == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return str;
    }

    /**
     * cardType
     *
     * @param cardType CardType
     */
    public void setCardType(CardType cardType) {
        int seed = seedCounter;
        // Subtracting ~x and then 1 adds x, so next is seed + 37.
        int next = (seed ^ 0x25) - ~((seed & 0x25) << 1) - 1;
        stateCounter = next % 128;
        int parity = next % 2;
        this.cardType = cardType;
        int exclusive = seed ^ 0x19;
        int doubled = (seed & 0x19 | exclusive) << 1;
        int negated = -exclusive;
        // Equals seed + 25 and overwrites the stateCounter just set, since it is computed from
        // seed rather than from that value; seedCounter is left unchanged by this setter.
        int mixed = ((doubled | negated) << 1) - (negated ^ doubled);
        stateCounter = mixed % 128;
        int mixedParity = mixed % 2;
    }

    /**
     * emailAdd
     *
     * @param emailAdd String
     */
    public void setEmailAddress(String emailAdd) {
        int seed = seedCounter;
        int sum = (seed & 0x72) + (seed | 0x72);
        // sum is seed + 114, and ~sum + 2 * sum equals sum - 1, so next is seed + 113; only
        // stateCounter is written.
        int next = ~sum + ((sum & ~0) << 1);
        stateCounter = next % 128;
        int flag = next % 2 != 0 ? 45 : 83;
        this.emailAddress = emailAdd;
        if (flag == 45) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
