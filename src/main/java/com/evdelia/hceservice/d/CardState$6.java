/*
 * Handles a JSON response. When CardState's completion listener is present, Gson maps the
 * JSONObject onto RepersoFlowResponse, stamps it with the captured app id and passes it to
 * onRequestCompleted with a null second argument. With no listener the response is dropped. Sums
 * of the static seed and counter choose branches by parity.
 */
package com.evdelia.hceservice.d;

import com.evdelia.hceservice.common.SdkKey;
import com.evdelia.hceservice.pojo.repersovts.RepersoFlowResponse;
import com.google.gson.GsonBuilder;
import com.sdk.core.request.callback.RequestCallbacks;

import h.b.a.p_2;

import org.json.JSONObject;

final class CardState$6 implements p_2.b {
    // Control-flow state shared by all instances.
    private static int seed;
    private static int counter = 1;
    private CardState cardState;
    private String val$APPID;

    CardState$6(CardState state, String appId) {
        this.cardState = state;
        this.val$APPID = appId;
    }

    @Override
    public final void onResponse(Object response) {
        int currentSeed = seed;
        // next is seed + 5. With seed 0 it is 5, which is odd, so the first branch runs. An even
        // sum reaches the call on null and throws NullPointerException.
        int next = (currentSeed ^ 5) + ((currentSeed & 5) << 1);
        counter = next % 128;
        handled: {
            JSONObject object;
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                object = (JSONObject) response;
                SdkKey.RESPONSE_LOG.getValue();
                if (CardState.access$16000(cardState) == null) {
                    break handled;
                }
            } else {
                object = (JSONObject) response;
                SdkKey.RESPONSE_LOG.getValue();
                RequestCallbacks.CompletionListener listener = CardState.access$16000(cardState);
                try {
                    ((CardState$6) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (listener == null) {
                    break handled;
                }
            }
            // Parsing goes through object.toString(). The listener is fetched again from CardState
            // for the callback.
            RepersoFlowResponse flowResponse = new GsonBuilder().create()
                    .fromJson(object.toString(), RepersoFlowResponse.class);
            flowResponse.setAppId(val$APPID);
            CardState.access$16000(cardState).onRequestCompleted(flowResponse, null);
            int currentCounter = counter;
            int completedNext = (currentCounter ^ 0x6d) + ((currentCounter & 0x6d) << 1);
            seed = completedNext % 128;
            int completedParity = completedNext % 2;
        }
        int exitSeed = seed;
        int exitMask = exitSeed & 3;
        // exitNext is seed + 3. After one completed call from the initial state, seed is 114 and
        // the sum is 117, which is odd, so the method returns. An even sum divides by zero.
        int exitNext = ((exitSeed | 3) & ~exitMask) + (exitMask << 1);
        counter = exitNext % 128;
        if ((exitNext % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 14 / 0;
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
