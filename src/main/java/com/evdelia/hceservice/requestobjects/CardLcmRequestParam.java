/*
 * Holds the three inputs of a card lifecycle request: an operation, a payment card and a reason
 * code. Getters and setters store and return these fields as given. Each accessor also advances
 * two static counters shared by all instances, so their values depend on the order of accessor
 * calls across every object of the class. Each bit expression reduces to adding a constant, and
 * the remainder by 128 keeps both counters in 0 to 127 when they are written. The parity of the
 * result then selects a branch.
 */
package com.evdelia.hceservice.requestobjects;

import com.evdelia.hceservice.common.PaymentCard;

public class CardLcmRequestParam {

    /**
     * CardLcmOperation
     */
    private CardLcmOperation operation;
    /**
     * PaymentCard
     */
    private PaymentCard paymentCard;
    /**
     * CardLcmReasonCode
     */
    private CardLcmReasonCode reasonCode;

    // Static counters updated on every accessor call; they do not affect the stored fields.
    private static int stateCounter;
    private static int seedCounter = 1;

    /**
     * operation
     *
     * @return CardLcmOperation
     */
    public CardLcmOperation getCardLcmOperation() {
        // With the initial seedCounter of 1, next is 1 + 123 - 1 - 1 = 122, and state is also 122.
        int next = seedCounter + 123 - 1 + 0 - 1;
        int state = next % 128;
        stateCounter = state;
        int parity = next % 2;
        CardLcmOperation cardLcmOperation = this.operation;
        // Twice the OR minus the XOR equals the sum, so mixed is state + 69; for state 122 this is
        // 127 * 2 - 63 = 191, which leaves seedCounter at 63.
        int mixed = ((state | 0x45) << 1) - (state ^ 0x45);
        seedCounter = mixed % 128;
        if ((mixed % 2 == 0 ? 40 : 25) != 25) {
            try {
                int trap = 8 / 0;
                return cardLcmOperation;
            } catch (Throwable th) {
                throw th;
            }
        }
        return cardLcmOperation;
    }

    /**
     * paymentCard
     *
     * @return PaymentCard
     */
    public PaymentCard getPaymentCard() {
        int state = stateCounter;
        // Adds 97 to the current stateCounter; the remainder by 128 keeps seedCounter in range.
        int next = state + 98 - 1;
        seedCounter = next % 128;
        int parity = next % 2;
        PaymentCard paymentCard = this.paymentCard;
        int common = state & 0x33;
        // Reduces to state + 51, because state ^ 0x33 | common is state | 0x33, the masked term is
        // state ^ 0x33, and ~-x equals x - 1.
        int mixed = ((state ^ 0x33 | common) << 1) - ~-((state | 0x33) & ~common) - 1;
        seedCounter = mixed % 128;
        if ((mixed % 2 == 0 ? 24 : 12) != 24) {
            return paymentCard;
        }
        try {
            int length = ((Object[]) null).length;
            return paymentCard;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * reasonCode
     *
     * @return CardLcmReasonCode
     */

    public CardLcmReasonCode getReasonCode() {
        int seed = seedCounter;
        // Reduces to seed + 59: the first term is seed ^ 0x3b, and ~-(-2(seed & 0x3b)) is -2(seed
        // & 0x3b) - 1; a seed of 1 gives 60.
        int next = (seed & ~0x3b | ~seed & 0x3b) - ~-(-((seed & 0x3b) << 1)) - 1;
        stateCounter = next % 128;
        // Unlike the other accessors, parity here is 1 for an even result and 0 for an odd one.
        int parity = next % 2 != 0 ? 0 : 1;
        CardLcmReasonCode cardLcmReasonCode = this.reasonCode;
        if (parity == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return cardLcmReasonCode;
    }

    /**
     * operation
     *
     * @param operation CardLcmOperation
     */
    public void setCardLcmOperation(CardLcmOperation operation) {
        int state = stateCounter;
        int common = state & 0x25;
        // merged is state | 0x25, and common is a subset of it, so merged + common gives next =
        // state + 37.
        int merged = -(-(state ^ 0x25 | common));
        int next = ((common | merged) << 1) - (merged ^ common);
        int seed = next % 128;
        seedCounter = seed;
        int parity = next % 2;
        this.operation = operation;
        int seedCommon = seed & 0x63;
        int seedMerged = -(-(seed ^ 0x63 | seedCommon));
        // XOR plus the shifted AND is an addition, so mixed is seed + 99, written to stateCounter.
        int mixed = (seedCommon ^ seedMerged) + ((seedCommon & seedMerged) << 1);
        stateCounter = mixed % 128;
        if ((mixed % 2 != 0 ? 4 : 34) != 34) {
            try {
                int trap = 6 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * paymentCard
     *
     * @param paymentCard PaymentCard
     */
    public void setPaymentCard(PaymentCard paymentCard) {
        int seed = seedCounter;
        // Written as XOR plus the shifted AND, this is seed + 25.
        int next = (seed ^ 0x19) + ((seed & 0x19) << 1);
        int state = next % 128;
        stateCounter = state;
        int odd = next % 2 != 0 ? 1 : 0;
        this.paymentCard = paymentCard;
        if (odd != 0) {
            try {
                int trap = 9 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        // stateCounter already holds state, so adding 95 only affects the value written to
        // seedCounter.
        state += 95;
        seedCounter = state % 128;
        if ((state % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int trap = 36 / 0;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * reasonCode
     *
     * @param reasonCode CardLcmReasonCode
     */
    public void setReasonCode(CardLcmReasonCode reasonCode) {
        int seed = seedCounter;
        int doubled = (seed ^ 0x6f | seed & 0x6f) << 1;
        int negated = -(~seed & 0x6f | seed & ~0x6f);
        // doubled plus negated is 2(seed | 0x6f) - (seed ^ 0x6f), which equals seed + 111; a seed
        // of 1 gives 112.
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        int state = next % 128;
        stateCounter = state;
        int parity = next % 2;
        this.reasonCode = reasonCode;
        int common = state & 0xf;
        int exclusive = (state | 0xf) & ~common;
        int shifted = common << 1;
        // exclusive plus shifted equals state + 15, and this becomes the next seedCounter.
        int mixed = ((exclusive | shifted) << 1) - (shifted ^ exclusive);
        seedCounter = mixed % 128;
        int mixedParity = mixed % 2;
    }
}
