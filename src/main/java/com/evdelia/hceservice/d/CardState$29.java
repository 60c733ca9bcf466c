/*
 * Volley success callback that parses the JSON reply with Gson into an UnRegisterDeviceResponse.
 * When CardState has a completion handler, the response goes to it along with the ResponseListener
 * given at construction; otherwise the reply is dropped. The remaining arithmetic only updates the
 * two static counters.
 */
package com.evdelia.hceservice.d;

import com.android.volley.Response;
import com.evdelia.hceservice.common.ResponseKeys;
import com.evdelia.hceservice.listeners.ResponseListener;
import com.evdelia.hceservice.pojo.UnRegisterDeviceResponse;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

final class CardState$29 implements Response.Listener {
    // Counters that only steer the parity checks below.
    private static int flowCheck;
    private static int flowState = 1;
    private CardState cardState;
    private ResponseListener listener;

    CardState$29(CardState state, ResponseListener listener) {
        cardState = state;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object o) {
        int seed = flowState;
        int diff = seed ^ 0x53;
        // 2 × (seed | 0x53) - (seed ^ 0x53) is seed + 0x53. A first call, with flowState at 1,
        // sets flowCheck to 84.
        int next = ((seed & 0x53 | diff) << 1) - diff;
        flowCheck = next % 128;
        int parity = next % 2;
        JSONObject object = (JSONObject) o;
        ResponseKeys.RESPONSE_LOG.getValue();
        if (CardState.access$16000(cardState) != null) {
            UnRegisterDeviceResponse response = new GsonBuilder().create()
                    .fromJson(object.toString(), UnRegisterDeviceResponse.class);
            CardState.access$16000(cardState).onRequestCompleted(response, listener);
            int current = flowState;
            int bits = current ^ 0x73;
            int carry = -(-((current & 0x73) << 1));
            // bits + carry is current + 0x73, which gives 116 on a first call.
            int sum = (bits ^ carry) + ((carry & bits) << 1);
            flowCheck = sum % 128;
            int sumParity = sum % 2;
        }
        int check = flowCheck;
        // This reduces to check + 29. On a first call check is 116 with a handler or 84 without
        // one. So step is 145 or 113, both odd, and the method returns.
        int step = (check & ~0x1d | ~check & 0x1d) - ~-(-((check & 0x1d) << 1)) - 1;
        flowState = step % 128;
        if ((step % 2 == 0 ? 31 : 18) != 31) {
            return;
        }
        try {
            ((CardState$29) null).baseHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
