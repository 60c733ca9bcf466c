/*
 * Answers the payment engine's consent query with true on every call; the counters are updated but
 * play no part in the answer.
 */
package com.evdelia.hceservice.common;

import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletConsentManager;

public final class WalletConsentHandler implements WalletConsentManager {

    // Counters driving the opaque branch conditions
    private static int secondaryCounter;
    private static int primaryCounter = 1;

    @Override
    public final boolean isConsentGiven() {
        int i = secondaryCounter;
        int i1 = i & 0x47;
        int i2 = (i ^ 0x47 | i1) << 1;
        int i3 = -(~i1 & (i | 0x47));
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        primaryCounter = i4 % 128;
        int i5 = i4 % 2;
        int i6 = i & 0x5d;
        int i7 = i | 0x5d;
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        // primaryCounter is written twice; the second value, (secondaryCounter + 93) % 128, is the
        // one kept.
        primaryCounter = i8 % 128;
        int i9 = i8 % 2;
        return true;
    }

}
