/*
 * Volley success callback for a digitization request, used only when CardState supplies a
 * completion handler. If the reply's response-code entry is the string "200", the reply is parsed
 * with Gson into a ProvisionResponse and passed with the DigitizationListener to that handler. Any
 * other code sends the reply's message string to CardState.access$18100 with no VolleyError. If
 * reading the code or the message throws JSONException, the listener gets an SdkError looked up by
 * reflection instead. When there is no handler, the reply is dropped.
 */
package com.evdelia.hceservice.d;

import android.view.ViewConfiguration;

import com.android.volley.Response;
import com.evdelia.hceservice.common.ClassResolver;
import com.evdelia.hceservice.common.ResponseKeys;
import com.evdelia.hceservice.common.SdkError;
import com.evdelia.hceservice.listeners.DigitizationListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.c.c.e.b.ResponseHandler;
import com.pelvinex.cbp.external.enp.ProvisionResponse;

import org.json.JSONException;
import org.json.JSONObject;

final class CardState$19 implements Response.Listener {
    // Counters that only steer the parity checks below.
    private static int flowState = 1;
    private static int flowCheck;
    private CardState cardState;
    private DigitizationListener listener;

    CardState$19(CardState state, DigitizationListener listener) {
        cardState = state;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object o) {
        // The whole body sits inside one catch-all. This lets checked exceptions from the
        // reflective getField and get calls further down leave through rethrow, since onResponse
        // declares none.
        try {
            int seed = flowState;
            int low = seed & 3;
            int high = seed | 3;
            // low & high equals low, and high | low equals high, so next is seed + 3. From the
            // starting flowState of 1 that gives 4.
            int next = (low & high) + (high | low);
            flowCheck = next % 128;
            int parity = next % 2;
            JSONObject object = (JSONObject) o;
            ResponseKeys.RESPONSE_LOG.getValue();
            ResponseHandler.CompletionListener handler = CardState.access$16000(cardState);
            int zero = 0;
            if (handler != null) {
                Gson gson = new GsonBuilder().create();
                jsonFailed: {
                    JSONException exception;
                    notSuccess: {
                        try {
                            // object.get throws JSONException when the key is missing. The equals
                            // test is true only for the String "200", so a numeric 200 takes the
                            // not-success path.
                            if ((!"200".equals(object.get(ResponseKeys.RESPONSE_CODE.getValue())) ? 44 : 32) == 44) {
                                break notSuccess;
                            }
                            ProvisionResponse response = gson.fromJson(object.toString(), ProvisionResponse.class);
                            CardState.access$16000(cardState).onRequestCompleted(response, listener);
                        } catch (JSONException e) {
                            exception = e;
                            break jsonFailed;
                        }
                        int check = flowCheck;
                        // This reduces to flowCheck + 99. On a first call flowCheck is 4, so step
                        // is 103, which is odd, and the method returns after the delivery.
                        int step = ((check | 0x64) << 1) - (check ^ 0x64) - 0 - 1;
                        flowState = step % 128;
                        if ((step % 2 == 0 ? 30 : 23) != 30) {
                            return;
                        }
                        try {
                            ((CardState$19) null).baseHashCode();
                            return;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    int check = flowCheck;
                    int masked = check & 0x1f;
                    int merged = check ^ 0x1f | masked;
                    // masked + merged, which is check + 31.
                    int step = (masked ^ merged) + ((merged & masked) << 1);
                    flowState = step % 128;
                    int stepParity = step % 2;
                    try {
                        // null goes where the error callbacks pass their VolleyError, and the
                        // reply's message is the only string. getString throws JSONException when
                        // the message key is absent, which leads to the reflective error report.
                        CardState.access$18100(cardState, null, listener,
                                new String[]{object.getString(ResponseKeys.MESSAGE.getValue())});
                    } catch (JSONException e) {
                        exception = e;
                        break jsonFailed;
                    }
                    // Adds 77 to flowState, which was just set to flowCheck + 31.
                    int last = flowState + 78 - 0 - 1;
                    flowCheck = last % 128;
                    if ((last % 2 != 0 ? 1 : zero) != 0) {
                        try {
                            int length = ((Object[]) null).length;
                            return;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return;
                }
                // The response could not be read: report the SDK error resolved at run time.
                listener.onError((SdkError) ((Class) ClassResolver.resolve(92
                        - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 24721),
                        37 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).getField("valueOf").get(null));
            }
            int tail = flowState;
            // This works out to flowState + 61. The tail runs when no handler exists or after the
            // reflective error report.
            int tailStep = (tail & 0x3e) + (tail | 0x3e) - 1;
            flowCheck = tailStep % 128;
            if ((tailStep % 2 != 0 ? 1 : zero) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the unchecked cast is erased. So
        // the original throwable is thrown unchanged, and the method never returns normally.
        throw (T) thrown;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
