/*
 * Receives the KeyRolloverEventListener callbacks for suspended and resumed transactions; neither
 * callback does anything beyond advancing the class's two static counters.
 */
package com.evdelia.hceservice.common;

import com.sylatix.mpsdk.interfaces.KeyRolloverEventListener;

public final class KeyRolloverHandler implements KeyRolloverEventListener {

    // Counters driving the opaque branch conditions
    private static int primaryCounter = 1;
    private static int secondaryCounter;

    @Override
    public final void onTransactionsSuspended() {
        int i = primaryCounter + 33;
        secondaryCounter = i % 128;
        int i1 = i % 2;
    }

    @Override
    public final void onTransactionsResumed() {
        int secondary = KeyRolloverHandler.secondaryCounter;
        // These steps reduce to secondary + 77, so primaryCounter becomes (secondaryCounter + 77)
        // % 128.
        int i = (secondary ^ 0x4d | secondary & 0x4d) << 1;
        int i1 = -(~secondary & 0x4d | secondary & ~0x4d);
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        primaryCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 47) != 47) {
            ((KeyRolloverHandler) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
