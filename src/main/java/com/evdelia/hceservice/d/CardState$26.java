/*
 * Volley success callback that parses the JSON reply with Gson into a VerifyOTPResponse. It passes
 * the response, with the ResponseListener given at construction, to the completion handler from
 * CardState.access$16000, or drops it when that handler is null. Both static counters are
 * rewritten on every call.
 */
package com.evdelia.hceservice.d;

import com.android.volley.Response;
import com.evdelia.hceservice.listeners.ResponseListener;
import com.evdelia.hceservice.pojo.VerifyOTPResponse;
import com.google.gson.GsonBuilder;
import com.c.c.e.b.ResponseHandler;

import org.json.JSONObject;

final class CardState$26 implements Response.Listener {
    // Counters that only steer the parity checks below.
    private static int flowState = 1;
    private static int flowCheck;
    private CardState cardState;
    private ResponseListener listener;

    CardState$26(CardState state, ResponseListener listener) {
        cardState = state;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object o) {
        int seed = flowState;
        // This equals flowState + 37. On a first call flowState is 1, so next is 38, which is
        // even, and the first branch runs.
        int next = (seed & 0x25) + (seed | 0x25);
        flowCheck = next % 128;
        handled: {
            JSONObject object;
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                object = (JSONObject) o;
                if (CardState.access$16000(cardState) == null) {
                    break handled;
                }
            } else {
                object = (JSONObject) o;
                ResponseHandler.CompletionListener handler = CardState.access$16000(cardState);
                try {
                    ((CardState$26) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (handler == null) {
                    break handled;
                }
            }
            VerifyOTPResponse response = new GsonBuilder().create().fromJson(object.toString(), VerifyOTPResponse.class);
            CardState.access$16000(cardState).onRequestCompleted(response, listener);
            int check = flowCheck;
            // (check ^ 0x4d) plus twice (check & 0x4d) is check + 77. The assignment after the
            // block overwrites this result.
            int step = (check ^ 0x4d) - ~((check & 0x4d) << 1) - 1;
            flowState = step % 128;
            int parity = step % 2;
        }
        int check = flowCheck;
        int masked = check & 0x73;
        // This equals flowCheck + 115, so flowState ends as the call's starting flowState + 152,
        // taken mod 128. An odd start stays odd; for example, 1 becomes 25, which keeps next even
        // on the following call.
        int step = masked - ~(check ^ 0x73 | masked) - 1;
        flowState = step % 128;
        if ((step % 2 == 0 ? 53 : 48) != 48) {
            try {
                ((CardState$26) null).baseHashCode();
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
