/*
 * Volley success callback that uses Gson to turn the JSON reply into a RegisterUserResponse. It
 * passes that response, together with the ResponseListener given at construction, to the
 * completion handler that CardState exposes through access$16000. When that handler is null, the
 * reply is dropped. The static counters change nothing that the handler or the listener receive.
 */
package com.evdelia.hceservice.d;

import com.android.volley.Response;
import com.evdelia.hceservice.common.ResponseKeys;
import com.evdelia.hceservice.listeners.ResponseListener;
import com.evdelia.hceservice.pojo.RegisterUserResponse;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

final class CardState$15 implements Response.Listener {
    // Counters that only steer the parity checks below.
    private static int flowState;
    private static int flowCheck = 1;
    private CardState cardState;
    private ResponseListener listener;

    CardState$15(CardState state, ResponseListener listener) {
        cardState = state;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object o) {
        int seed = flowState;
        int one = 1;
        // sum is seed + 18, and next is sum - 1, so next is seed + 17. Its parity is computed but
        // never read.
        int sum = (seed ^ 0x12) + ((seed & 0x12) << 1);
        int next = ~sum + ((sum & ~0) << 1);
        flowCheck = next % 128;
        int parity = next % 2;
        JSONObject object = (JSONObject) o;
        ResponseKeys.RESPONSE_LOG.getValue();
        if (CardState.access$16000(cardState) != null) {
            RegisterUserResponse response = new GsonBuilder().create()
                    .fromJson(object.toString(), RegisterUserResponse.class);
            CardState.access$16000(cardState).onRequestCompleted(response, listener);
            int current = flowState;
            int step = (current & 0x69) + (current | 0x69);
            flowCheck = step % 128;
            int stepParity = step % 2;
        }
        int current = flowState;
        int step = (current & 0x64) + (current | 0x64);
        // last works out to flowState + 99. Only flowCheck is assigned in this class, so flowState
        // stays 0. That makes last 99, which is odd, so the method returns here after any
        // delivery.
        int last = ~step + ((step & ~0) << 1);
        flowCheck = last % 128;
        if ((last % 2 == 0 ? 0 : one) != 0) {
            return;
        }
        try {
            ((CardState$15) null).baseHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
