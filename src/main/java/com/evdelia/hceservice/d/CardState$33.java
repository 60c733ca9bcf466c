/*
 * Volley success callback for a transaction-history request. It parses the JSON reply with Gson
 * into TransactionHistoryData and passes it, with the TransactionHistoryListener given at
 * construction, to CardState's completion handler, or drops it when there is none. The static
 * counters are rewritten on each call.
 */
package com.evdelia.hceservice.d;

import com.android.volley.Response;
import com.evdelia.hceservice.listeners.TransactionHistoryListener;
import com.evdelia.hceservice.responseobject.transactionhistory.TransactionHistoryData;
import com.google.gson.GsonBuilder;
import com.c.c.e.b.ResponseHandler;

import org.json.JSONObject;

final class CardState$33 implements Response.Listener {
    // Counters that only steer the parity checks below.
    private static int flowCheck = 1;
    private static int flowState;
    private CardState cardState;
    private TransactionHistoryListener listener;

    CardState$33(CardState state, TransactionHistoryListener listener) {
        cardState = state;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object o) {
        int seed = flowState;
        int doubled = (seed ^ 0x53 | seed & 0x53) << 1;
        int negated = -(~seed & 0x53 | seed & ~0x53);
        // doubled + negated is 2 × (seed | 0x53) - (seed ^ 0x53), which is seed + 83. From the
        // starting flowState of 0 that is 83, which is odd, so the else branch runs.
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        flowCheck = next % 128;
        handled: {
            JSONObject object;
            if ((next % 2 == 0 ? 66 : 64) != 64) {
                object = (JSONObject) o;
                ResponseHandler.CompletionListener handler = CardState.access$16000(cardState);
                try {
                    ((CardState$33) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (handler == null) {
                    break handled;
                }
            } else {
                object = (JSONObject) o;
                if (CardState.access$16000(cardState) == null) {
                    break handled;
                }
            }
            TransactionHistoryData data = new GsonBuilder().create()
                    .fromJson(object.toString(), TransactionHistoryData.class);
            CardState.access$16000(cardState).onRequestCompleted(data, listener);
            int check = flowCheck;
            int masked = check & 0x25;
            int merged = -(-(check ^ 0x25 | masked));
            // This equals check + 0x25, so a first call with a handler stores 120 in flowState.
            int step = (masked & merged) + (merged | masked);
            flowState = step % 128;
            int parity = step % 2;
        }
        int state = flowState;
        // This equals state + 3. It gives 123 after a delivered first call, or 3 when no handler
        // existed.
        int step = (state ^ 4) + ((state & 4) << 1) - 1;
        flowCheck = step % 128;
        int parity = step % 2;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
