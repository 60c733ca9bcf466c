/*
 * Volley success callback that parses the JSON reply with Gson into a RegisterDeviceResponse. It
 * passes the response, with the ResponseListener given at construction, to CardState's completion
 * handler, and drops it when that handler is null. The remaining arithmetic only rewrites the two
 * static counters.
 */
package com.evdelia.hceservice.d;

import com.android.volley.Response;
import com.evdelia.hceservice.listeners.ResponseListener;
import com.evdelia.hceservice.pojo.registerdevice.RegisterDeviceResponse;
import com.google.gson.GsonBuilder;
import com.c.c.e.b.ResponseHandler;

import org.json.JSONObject;

final class CardState$36 implements Response.Listener {
    // Counters that only steer the parity checks below.
    private static int flowCheck;
    private static int flowState = 1;
    private CardState cardState;
    private ResponseListener listener;

    CardState$36(CardState state, ResponseListener listener) {
        cardState = state;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object o) {
        int seed = flowState;
        int masked = seed & 0x2b;
        int merged = seed ^ 0x2b | masked;
        // masked + merged is seed + 0x2b. From the starting flowState of 1 that is 44, which is
        // even, so the else branch runs.
        int next = (masked & merged) + (merged | masked);
        flowCheck = next % 128;
        handled: {
            JSONObject object;
            if ((next % 2 != 0 ? 0 : 1) != 1) {
                object = (JSONObject) o;
                ResponseHandler.CompletionListener handler = CardState.access$16000(cardState);
                try {
                    ((CardState$36) null).baseHashCode();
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
            RegisterDeviceResponse response = new GsonBuilder().create()
                    .fromJson(object.toString(), RegisterDeviceResponse.class);
            CardState.access$16000(cardState).onRequestCompleted(response, listener);
            // Stores flowCheck + 43, which is 87 on a first call.
            int step = flowCheck + 44 - 0 - 1;
            flowState = step % 128;
            int parity = step % 2;
        }
        int state = flowState;
        // This equals state + 59. It is 146 after a delivered first call or 60 without a handler;
        // both are even, so the method returns.
        int step = (state & 0x3c) + (state | 0x3c) - 0 - 1;
        flowCheck = step % 128;
        if ((step % 2 != 0 ? 60 : 63) != 60) {
            return;
        }
        try {
            ((CardState$36) null).baseHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
