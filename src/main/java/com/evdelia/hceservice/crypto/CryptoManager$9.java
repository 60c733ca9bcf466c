/*
 * Wraps an encryption as a Callable whose call encrypts the stored bytes with the manager's
 * cryptoKey through encryptData. flowState is only set to flowCounter + 5, and flowCounter only to
 * flowState plus an odd constant. Starting from 1 and 0, flowState therefore stays odd and
 * flowCounter even.
 */
package com.evdelia.hceservice.crypto;

import java.util.concurrent.Callable;

final class CryptoManager$9 implements Callable<byte[]> {
    private static int flowState = 1;
    private static int flowCounter;
    private CryptoManager manager;
    private byte[] data;

    CryptoManager$9(CryptoManager manager, byte[] data) {
        this.manager = manager;
        this.data = data;
    }

    private byte[] encrypt() throws Exception {
        int i = flowState;
        int i1 = i & 0x4f;
        // Equals i + 0x4f, which is even for an odd state, so the test picks the else branch; from
        // the first call's state of 5 it is 84.
        int i2 = i1 + (i ^ 0x4f | i1);
        flowCounter = i2 % 128;
        byte[] bArr;
        if ((i2 % 2 != 0 ? 41 : 73) != 73) {
            CryptoManager cryptoManager = this.manager;
            bArr = cryptoManager.encryptData(this.data, cryptoManager.cryptoKey);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            CryptoManager cryptoManager = this.manager;
            bArr = cryptoManager.encryptData(this.data, cryptoManager.cryptoKey);
        }
        return bArr;
    }

    @Override
    public final byte[] call() throws Exception {
        int counter = flowCounter;
        int i = counter & 5;
        int i1 = ((counter | 5) & ~i) - ~(i << 1) - 1;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        byte[] bArr = encrypt();
        int i3 = flowState;
        int i4 = i3 & 0x2f;
        int i5 = -(-(i3 ^ 0x2f | i4));
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        flowCounter = i6 % 128;
        int i7 = i6 % 2;
        return bArr;
    }
}
