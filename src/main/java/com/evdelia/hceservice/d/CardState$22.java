/*
 * Volley success callback that runs only when CardState provides a completion handler. It parses
 * the JSON reply with Gson into an HvtResponse and passes it, with the ResponseListener given at
 * construction, to that handler's onRequestCompleted. With no handler the reply is dropped. The
 * remaining arithmetic only moves flowCheck.
 */
package com.evdelia.hceservice.d;

import com.android.volley.Response;
import com.evdelia.hceservice.common.ResponseKeys;
import com.evdelia.hceservice.listeners.ResponseListener;
import com.evdelia.hceservice.pojo.HvtResponse;
import com.google.gson.GsonBuilder;
import com.c.c.e.b.ResponseHandler;

import org.json.JSONObject;

final class CardState$22 implements Response.Listener {
    // Counters that only steer the parity checks below.
    private static int flowState = 1;
    private static int flowCheck;
    private CardState cardState;
    private ResponseListener listener;

    CardState$22(CardState state, ResponseListener listener) {
        cardState = state;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object o) {
        // flowState is never assigned in this class, so it stays 1 and next is always 24. Because
        // 24 is even, control goes to the else branch below.
        int next = flowState + 23;
        flowCheck = next % 128;
        handled: {
            JSONObject object;
            if ((next % 2 != 0 ? 0 : 1) != 1) {
                object = (JSONObject) o;
                ResponseKeys.RESPONSE_LOG.getValue();
                ResponseHandler.CompletionListener handler = CardState.access$16000(cardState);
                try {
                    ((CardState$22) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (handler == null) {
                    break handled;
                }
            } else {
                object = (JSONObject) o;
                ResponseKeys.RESPONSE_LOG.getValue();
                if (CardState.access$16000(cardState) == null) {
                    break handled;
                }
            }
            HvtResponse response = new GsonBuilder().create().fromJson(object.toString(), HvtResponse.class);
            CardState.access$16000(cardState).onRequestCompleted(response, listener);
            int seed = flowState;
            int masked = seed & 0x5b;
            // The bit terms reduce to seed + 0x5b, so step is 92 while flowState is 1. Its parity
            // is unused.
            int step = ((seed ^ 0x5b | masked) << 1) - ~-((seed | 0x5b) & ~masked) - 1;
            flowCheck = step % 128;
            int parity = step % 2;
        }
        int seed = flowState;
        int masked = seed & 0x33;
        // masked plus (seed ^ 0x33 | masked) is seed + 0x33, which is 52 here.
        int step = masked + (seed ^ 0x33 | masked);
        flowCheck = step % 128;
        int parity = step % 2;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
