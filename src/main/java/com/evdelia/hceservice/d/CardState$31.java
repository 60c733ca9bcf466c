/*
 * Volley error callback for a step-up request. It hands the VolleyError and the StepUpListener
 * given at construction to CardState.access$18100 with no extra message strings, then only updates
 * flowCheck.
 */
package com.evdelia.hceservice.d;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evdelia.hceservice.listeners.StepUpListener;

final class CardState$31 implements Response.ErrorListener {
    // Counters that only steer the parity checks below.
    private static int flowState = 1;
    private static int flowCheck;
    private CardState cardState;
    private StepUpListener listener;

    CardState$31(CardState state, StepUpListener listener) {
        cardState = state;
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int seed = flowState;
        // This equals seed + 0x55, and its parity is unused.
        int next = (seed & 0x55) + (seed | 0x55);
        flowCheck = next % 128;
        int parity = next % 2;
        CardState.access$18100(cardState, error, listener, new String[0]);
        int current = flowState;
        // This reduces to flowState + 107. flowState is never written here, so it stays 1, step is
        // 108, which is even, and the method returns.
        int step = (current & ~0x6b | ~current & 0x6b) - ~((current & 0x6b) << 1) - 1;
        flowCheck = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            return;
        }
        try {
            ((CardState$31) null).baseHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
