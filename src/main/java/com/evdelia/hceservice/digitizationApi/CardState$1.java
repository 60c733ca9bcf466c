/*
 * Callback for DASService app verification results. Neither onError nor onResult reads its
 * arguments. Each only recomputes one of the two shared static ints from the other, as a remainder
 * of 128.
 */
package com.evdelia.hceservice.digitizationApi;

import com.pelvinex.cbp.sdk.facade.DASService;

final class CardState$1 implements DASService.VerifyAppsCallback {
    private static int counter = 1;
    private static int state;

    @Override
    public final void onError(int i, Exception e) {
        int i2 = state;
        counter = ((i2 & 63) + (i2 | 63))% 128;
        if (counter % 2 == 0) {
            int i3 = 68/0;
        }
    }

    @Override
    public final void onResult(int i) {
        int i2 = counter;
        state = ((i2 ^ 111) + ((i2 & 111) << 1)) % 128;

        if (state % 2 != 0) {
            // always throws a NullPointerException
            ((CardState$1) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
