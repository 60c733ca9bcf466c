/*
 * Callback that the token-processing service hands to each replenishment request. None of its
 * three callbacks reads its argument. Each one only recomputes one of the two static ints from the
 * other, and all instances share those ints. The arithmetic is taken as a remainder of 128, so the
 * stored values stay between -127 and 127.
 */
package com.evdelia.hceservice.digitizationApi;

import com.evdelia.hceservice.common.SdkError;
import com.evdelia.hceservice.listeners.ResponseListener;

final class ActiveAccountManagementService$5 implements ResponseListener {
    private static int counter = 1;
    private static int state;

    @Override
    public final void onStarted() {
        int i = state;
        counter = ((((i | 110) << 1) - (i ^ 110)) + (~0))% 128;
    }

    @Override
    public final void onSuccess() {
        int i = counter;
        int i2 = i & 47;
        int i1 = (i2 + (i ^ 47 | i2)) % 128;
        state = i1;
        if (i1 % 2 != 0) {
            int i4 = 57/0;
        }
    }

    @Override
    public final void onError(SdkError sdkError) {
        // sdkError is ignored, so error details go no further than this call.
        int i = state;
        int i2 = ((i ^ 43) | (i & 43)) << 1;
        int i3 = -((~i & 43) | (i & (~43)));
        counter = ((i2 ^ i3) + ((i2 & i3) << 1))% 128;
        if (counter % 2 == 0) {
            // always throws a NullPointerException
            ((ActiveAccountManagementService$5) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
