/*
 * Volley success callback for a card-eligibility request. The JSON reply is parsed with Gson into
 * an EnrollPanResponse and passed, with the CheckCardEligibilityListener given at construction, to
 * CardState's completion handler. If there is no handler, the reply is dropped.
 */
package com.evdelia.hceservice.d;

import com.android.volley.Response;
import com.evdelia.hceservice.common.ResponseKeys;
import com.evdelia.hceservice.listeners.CheckCardEligibilityListener;
import com.evdelia.hceservice.pojo.enrollpanVts.EnrollPanResponse;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

final class CardState$3 implements Response.Listener {
    // Counters that only steer the parity checks below.
    private static int flowCheck = 1;
    private static int flowState;
    private CardState cardState;
    private CheckCardEligibilityListener listener;

    CardState$3(CardState state, CheckCardEligibilityListener listener) {
        cardState = state;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object o) {
        int seed = flowState;
        int masked = seed & 0x23;
        int merged = -(-(seed ^ 0x23 | masked));
        // masked + merged is seed + 0x23, so next is 35 from the starting flowState of 0.
        int next = (masked & merged) + (merged | masked);
        flowCheck = next % 128;
        int parity = next % 2;
        JSONObject object = (JSONObject) o;
        ResponseKeys.RESPONSE_LOG.getValue();
        if (CardState.access$16000(cardState) != null) {
            EnrollPanResponse response = new GsonBuilder().create().fromJson(object.toString(), EnrollPanResponse.class);
            CardState.access$16000(cardState).onRequestCompleted(response, listener);
            int current = flowCheck;
            int lowBits = current & 0x63;
            int highBits = current ^ 0x63 | lowBits;
            // This equals flowCheck + 0x63. The value is overwritten, because the final step also
            // writes flowState.
            int sum = (lowBits ^ highBits) + ((highBits & lowBits) << 1);
            flowState = sum % 128;
            int sumParity = sum % 2;
        }
        int check = flowCheck;
        // This equals flowCheck + 69, whose parity matches the call's starting flowState.
        // flowState starts at 0 and so stays even; for example, 0 gives 104, and the method
        // returns here.
        int step = (check & 0x45) + (check | 0x45);
        flowState = step % 128;
        if ((step % 2 != 0 ? 15 : 52) != 15) {
            return;
        }
        try {
            ((CardState$3) null).baseHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
