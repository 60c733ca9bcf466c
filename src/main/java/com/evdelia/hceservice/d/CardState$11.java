/*
 * Volley error callback that ignores the error it receives and only advances the static counters
 * before returning.
 */
package com.evdelia.hceservice.d;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CardState$11 implements Response.ErrorListener {
    // Counters that only steer the parity checks below.
    private static int flowState;
    private static int flowCheck = 1;

    @Override
    public final void onErrorResponse(VolleyError error) {
        int seed = flowState;
        // This works out to flowState + 11. flowState is never written in this class, so next
        // stays 11, which is odd, and the method returns at the check below.
        int next = (seed & 0xb) - ~(seed | 0xb) - 1;
        flowCheck = next % 128;
        if ((next % 2 == 0 ? 95 : 55) != 95) {
            return;
        }
        try {
            int trap = 42 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }
}
