/*
 * Carries two cryptogram byte arrays supplied at construction and returns each through its getter.
 * Each getter also updates a static counter from a static state value. Nothing in this class
 * assigns flowState, so it stays 1 and every derived number is fixed. As a result, each getter
 * returns its field without entering a try block.
 */
package com.evdelia.hceservice.crypto;

import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;

final class CryptoManager$1 implements TransactionCrypto.TransactionCryptograms {
    private static int flowCounter;
    private static int flowState = 1;
    private byte[] umdCryptogram;
    private byte[] mdCryptogram;

    /**
     * Keeps the caller's array references as given, so later changes to those arrays show through
     * the getters.
     */
    CryptoManager$1(byte[] umdCryptogram, byte[] mdCryptogram) {
        this.umdCryptogram = umdCryptogram;
        this.mdCryptogram = mdCryptogram;
    }

    @Override
    public final byte[] getUmdCryptogram() {
        int state = flowState;
        int i = state & 0x1b;
        // Adds 0x1b to state through bit identities: with state 1, i is 1 and the bracket is 27,
        // so i1 is 28, which is even, and the else branch reads the field.
        int i1 = i + (state ^ 0x1b | i);
        flowCounter = i1 % 128;
        byte[] bArr;
        if ((i1 % 2 != 0 ? 1 : 0) != 0) {
            bArr = this.umdCryptogram;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            bArr = this.umdCryptogram;
        }
        int i2 = (state & 0x7e) + (state | 0x7e);
        int i3 = (i2 & ~0) + (i2 | 0xffffffff);
        flowCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int i4 = 59 / 0;
                return bArr;
            } catch (Throwable th) {
                throw th;
            }
        }
        return bArr;
    }

    @Override
    public final byte[] getMdCryptogram() {
        int state = flowState;
        int i = (state & 0xb) + (state | 0xb);
        flowCounter = i % 128;
        int i1 = i % 2;
        byte[] bArr = this.mdCryptogram;
        int i2 = (state ^ 0x45) + ((state & 0x45) << 1);
        flowCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return bArr;
        }
        try {
            int length = ((Object[]) null).length;
            return bArr;
        } catch (Throwable th) {
            throw th;
        }
    }
}
