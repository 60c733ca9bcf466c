/*
 * Handles a JSON digitization response. When CardState's completion listener is present, Gson maps
 * the response to DigitizeMdesResponse. A usable reference is saved to CardDataStore together with
 * the account PAN suffix under the CARD_SUFIX key. The response and the captured
 * DigitizationListener then go to onRequestCompleted. A reference that is null, the text "null" in
 * any letter case, or empty skips only the save. The static counter and seed are stepped by bit
 * expressions that reduce to additions, and their parity chooses between normal flow and a call on
 * null.
 */
package com.evdelia.hceservice.d;

import com.evdelia.hceservice.common.CardDataStore;
import com.evdelia.hceservice.common.SdkKey;
import com.evdelia.hceservice.listeners.DigitizationListener;
import com.evdelia.hceservice.pojo.digitizeMdes.DigitizeMdesResponse;
import com.google.gson.GsonBuilder;
import com.sdk.core.request.callback.RequestCallbacks;

import h.b.a.p_2;

import org.json.JSONObject;

final class CardState$7 implements p_2.b {
    // Control-flow state shared by all instances.
    private static int seed;
    private static int counter = 1;
    private CardState cardState;
    /**
     * Passed as the second argument of onRequestCompleted.
     */
    private DigitizationListener listener;

    CardState$7(CardState state, DigitizationListener listener) {
        this.cardState = state;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        // These two lines give counter + 3, since start | -1 is -1. From counter 1 the seed is 4,
        // which is even, so the first branch runs.
        int start = CardState$7.counter + 5 - 1;
        int next = (start & ~0) + (start | 0xffffffff);
        seed = next % 128;
        handled: {
            JSONObject object;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                object = (JSONObject) response;
                SdkKey.RESPONSE_LOG.getValue();
                if (CardState.access$16000(cardState) == null) {
                    break handled;
                }
            } else {
                object = (JSONObject) response;
                SdkKey.RESPONSE_LOG.getValue();
                RequestCallbacks.CompletionListener completionListener = CardState.access$16000(cardState);
                try {
                    ((CardState$7) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (completionListener == null) {
                    break handled;
                }
            }
            DigitizeMdesResponse digitizeResponse = new GsonBuilder().create()
                    .fromJson(object.toString(), DigitizeMdesResponse.class);
            String reference = digitizeResponse.getReference();
            stored: {
                if ((reference != null ? 20 : 81) != 81) {
                    int checkCounter = CardState$7.counter;
                    // checkNext is counter + 0x27. With counter still 1 it is 40.
                    int checkNext = (checkCounter ^ 0x27) - ~((checkCounter & 0x27) << 1) - 1;
                    seed = checkNext % 128;
                    int checkParity = checkNext % 2;
                    if ((!reference.equalsIgnoreCase("null") ? 0 : 1) == 0) {
                        int currentSeed = seed;
                        // doubled is seed + 6 and emptyNext is doubled - 1, so from seed 40
                        // counter becomes 45. Odd parity takes the plain isEmpty check, and even
                        // parity reaches the call on null.
                        int doubled = ((currentSeed | 6) << 1) - (currentSeed ^ 6);
                        int emptyNext = ((doubled | 0xffffffff) << 1) - ~doubled;
                        CardState$7.counter = emptyNext % 128;
                        int emptyParity = emptyNext % 2;
                        int notEmptyMarker = 44;
                        if ((emptyParity == 0 ? 88 : 44) != 88) {
                            if ((reference.isEmpty() ? 49 : notEmptyMarker) == 49) {
                                break stored;
                            }
                        } else {
                            boolean empty = reference.isEmpty();
                            int notEmpty;
                            try {
                                ((CardState$7) null).baseHashCode();
                                notEmpty = !empty ? 1 : 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (notEmpty == 0) {
                                break stored;
                            }
                        }
                        int storeSeed = seed;
                        int storeMask = storeSeed & 0x75;
                        int storeShifted = (storeSeed ^ 0x75 | storeMask) << 1;
                        int storeNegated = -((storeSeed | 0x75) & ~storeMask);
                        // storeNext is seed + 0x75. From seed 40, counter becomes 157 % 128 = 29.
                        int storeNext = ((storeShifted | storeNegated) << 1) - (storeNegated ^ storeShifted);
                        CardState$7.counter = storeNext % 128;
                        int storeParity = storeNext % 2;
                        // getCardInfo() must return non-null here, or this line throws
                        // NullPointerException before the callback.
                        CardDataStore.save(reference, digitizeResponse.getCardInfo().getAccountPanSuffix(),
                                SdkKey.CARD_SUFIX.getValue());
                        int storedCounter = CardState$7.counter;
                        int storedNext = (storedCounter ^ 0x4b) + ((storedCounter & 0x4b) << 1);
                        seed = storedNext % 128;
                        int storedParity = storedNext % 2;
                    }
                }
            }
            // Reached whether or not the save happened. The listener is fetched again from
            // CardState.
            CardState.access$16000(cardState).onRequestCompleted(digitizeResponse, listener);
            int completedCounter = CardState$7.counter;
            int completedShifted = (completedCounter ^ 0x7d | completedCounter & 0x7d) << 1;
            int completedNegated = -(~completedCounter & 0x7d | completedCounter & ~0x7d);
            int completedNext = ((completedShifted | completedNegated) << 1) - (completedNegated ^ completedShifted);
            seed = completedNext % 128;
            int completedParity = completedNext % 2;
        }
        int exitCounter = CardState$7.counter;
        // exitNext is counter + 11. With counter 29 after a save it is 40, which is even, so the
        // method returns normally. An odd sum reaches the call on null.
        int exitNext = ((exitCounter | 0xc) << 1) - (exitCounter ^ 0xc) - 0 - 1;
        seed = exitNext % 128;
        if ((exitNext % 2 != 0 ? 56 : 80) != 80) {
            try {
                ((CardState$7) null).baseHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
