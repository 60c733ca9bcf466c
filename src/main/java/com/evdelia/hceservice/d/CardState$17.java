/*
 * Volley error callback for a digitization request. It hands the VolleyError and the
 * DigitizationListener given at construction to CardState.access$18100 with an empty message
 * array, then only updates flowCheck.
 */
package com.evdelia.hceservice.d;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evdelia.hceservice.listeners.DigitizationListener;

final class CardState$17 implements Response.ErrorListener {
    // Counters that only steer the parity checks below.
    private static int flowState = 1;
    private static int flowCheck;
    private CardState cardState;
    private DigitizationListener listener;

    CardState$17(CardState state, DigitizationListener listener) {
        cardState = state;
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int seed = flowState;
        // The bit terms reduce to seed + 7.
        int next = ((seed ^ 7 | seed & 7) << 1) - ~-(~seed & 7 | seed & ~7) - 1;
        flowCheck = next % 128;
        int parity = next % 2;
        CardState.access$18100(cardState, error, listener, new String[0]);
        int current = flowState;
        // This works out to flowState + 9. flowState keeps its starting value of 1 because only
        // flowCheck is assigned here, so step is 10, which is even, and the method returns.
        int step = ((current | 9) << 1) - (current ^ 9);
        flowCheck = step % 128;
        if ((step % 2 != 0 ? 88 : 81) != 88) {
            return;
        }
        try {
            ((CardState$17) null).baseHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
