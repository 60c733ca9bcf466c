/*
 * Wraps an encryption as a Callable whose call encrypts the stored bytes with the manager's
 * keyMaterial through encryptData and returns the result. The counter updates have no branches
 * here and do not touch the returned bytes.
 */
package com.evdelia.hceservice.crypto;

import java.util.concurrent.Callable;

final class CryptoManager$6 implements Callable<byte[]> {
    private static int flowState = 1;
    private static int flowCounter;
    private CryptoManager manager;
    private byte[] data;

    CryptoManager$6(CryptoManager manager, byte[] data) {
        this.manager = manager;
        this.data = data;
    }

    private byte[] encrypt() throws Exception {
        int i = flowState;
        // Equals state + 0x77; on the first call flowState is 111, so flowCounter becomes 230 %
        // 128 = 102.
        int i1 = (i & 0x78) + (i | 0x78) + 0 - 1;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        CryptoManager cryptoManager = this.manager;
        byte[] bArr = cryptoManager.encryptData(this.data, cryptoManager.keyMaterial);
        int i3 = flowState;
        int i4 = i3 & 0x4d;
        int i5 = (i3 | 0x4d) & ~i4;
        int i6 = -(-(i4 << 1));
        int i7 = (i5 ^ i6) + ((i5 & i6) << 1);
        flowCounter = i7 % 128;
        int i8 = i7 % 2;
        return bArr;
    }

    @Override
    public final byte[] call() throws Exception {
        int counter = flowCounter;
        int i = (counter & 0x6f) + (counter | 0x6f);
        flowState = i % 128;
        int i1 = i % 2;
        byte[] bArr = encrypt();
        // Sets flowState to flowCounter + 109; after the first call's counter of 60, that is 41.
        int i2 = flowCounter + 109;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return bArr;
    }
}
