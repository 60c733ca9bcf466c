/*
 * Completion listener that passes an operation's outcome to the callback of the enclosing
 * LukUpdater held in outer. On completion it reports success first, then asks the SDK singleton to
 * updateLukInfo for the stored card state, ignoring any SdkException. On error it forwards the
 * SdkError to that callback unchanged. onStarted only advances the shared static counters.
 */
package com.evdelia.hceservice.digitizationApi;

import com.evdelia.hceservice.common.EvdeliaSdk;
import com.evdelia.hceservice.common.SdkError;
import com.evdelia.hceservice.common.SdkException;

final class CardState$LukUpdater$4 implements CompletionListener {
    private CardState$LukUpdater outer;
    private com.evdelia.hceservice.CardState cardState;

    private static int state;
    private static int counter = 1;

    /**
     * outer supplies the callback to notify, and cardState is the value later passed to
     * updateLukInfo.
     */
    CardState$LukUpdater$4(CardState$LukUpdater updater, com.evdelia.hceservice.CardState cardState) {
        this.outer = updater;
        this.cardState = cardState;
    }

    @Override
    public final void onStarted() {

        int i = counter;
        int i2 = i & 2;
        int i1 = (i2 + (i | 2)) - 1;
        state = i1 % 128;
        int i3 = i1 % 2;
    }

    @Override
    public final void onCompleted() {
        int i = counter;
        state = ((i & 111) + (i | 111))% 128;
        // Success is reported before updateLukInfo runs, so a failed update is swallowed after the
        // caller has already been told the operation succeeded.
        if (state % 2 == 0) {
            this.outer.callback.onSuccess();
            try {
                EvdeliaSdk.getInstance(null).updateLukInfo(this.cardState);
            } catch (SdkException e) {
                // ignored
            }
            return;
        }
        this.outer.callback.onSuccess();
        try {
            try {
                EvdeliaSdk.getInstance(null).updateLukInfo(this.cardState);
                int i6 = 63/0;
            } catch (Throwable th) {
                throw th;
            }
        } catch (SdkException e) {
            // ignored
        }
    }

    @Override
    public final void onError(SdkError sdkError) {
        int i = counter;
        int i2 = (((i ^ 109) | (i & 109)) << 1) - ~-((~i & 109) | (i & (~109))) - 1;
        state = i2 % 128;

        // The error goes to the callback before counter is updated, and no LUK update is attempted
        // on this path.
        this.outer.callback.onError(sdkError);
        if (i2 % 2 != 0) {
            // always throws a NullPointerException
            int length = ((Object[]) null).length;
        }
        int i4 = state;
        int i5 = (i4 ^ 24) + ((i4 & 24) << 1) - 1;
        counter = i5 % 128;
        if (i5 % 2 == 0) {
            // always throws a NullPointerException
            int length = ((Object[]) null).length;
        }
    }
}
