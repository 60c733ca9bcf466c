/*
 * Holds two cryptogram arrays from the constructor and returns them through getters, with the
 * counters chained between the two methods: getMdCryptogram sets flowState from flowCounter, and
 * getUmdCryptogram sets flowCounter from flowState. Each write adds an odd constant to the other
 * value. Starting from 0 and 1, flowCounter therefore stays even and flowState odd.
 */
package com.evdelia.hceservice.crypto;

import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;

final class CryptoManager$2 implements TransactionCrypto.TransactionCryptograms {
    private static int flowState = 1;
    private static int flowCounter;
    private byte[] umdCryptogram;
    private byte[] mdCryptogram;

    CryptoManager$2(byte[] umdCryptogram, byte[] mdCryptogram) {
        this.umdCryptogram = umdCryptogram;
        this.mdCryptogram = mdCryptogram;
    }

    @Override
    public final byte[] getMdCryptogram() {
        int counter = flowCounter;
        int i = counter & 0x77;
        int i1 = (counter ^ 0x77 | i) << 1;
        int i2 = -(~i & (counter | 0x77));
        // Equals counter + 0x77; an even counter makes this odd, so the else branch reads
        // mdCryptogram, and from 0 it sets flowState to 119.
        int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
        flowState = i3 % 128;
        byte[] bArr;
        if ((i3 % 2 == 0 ? 84 : 16) != 16) {
            bArr = this.mdCryptogram;
            try {
                int i4 = 50 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            bArr = this.mdCryptogram;
        }
        int i4 = counter & 0x6f;
        int i5 = (counter | 0x6f) & ~i4;
        int i6 = i4 << 1;
        int i7 = ((i5 | i6) << 1) - (i5 ^ i6);
        flowState = i7 % 128;
        int i8 = i7 % 2;
        return bArr;
    }

    @Override
    public final byte[] getUmdCryptogram() {
        int i = flowState;
        int i1 = i | 0x1d;
        int i2 = i1 << 1;
        int i3 = -(i1 & ~(i & 0x1d));
        int i4 = (i2 & i3) + (i3 | i2);
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        byte[] bArr = this.umdCryptogram;
        int i6 = (i ^ 0x3b | i & 0x3b) << 1;
        int i7 = -(~i & 0x3b | i & ~0x3b);
        // Equals i + 0x3b, which is even for an odd state, so the first return runs; from state 1
        // it is 60.
        int i8 = (i6 & i7) + (i7 | i6);
        flowCounter = i8 % 128;
        if ((i8 % 2 != 0 ? 38 : 69) != 38) {
            return bArr;
        }
        try {
            int i9 = 7 / 0;
            return bArr;
        } catch (Throwable th) {
            throw th;
        }
    }
}
