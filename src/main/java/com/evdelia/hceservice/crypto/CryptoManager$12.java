/*
 * Wraps an encryption as a Callable: call runs encrypt, which encrypts the stored bytes with the
 * manager's remoteManagementKey through encryptData. flowState only ever holds odd values and
 * flowCounter even ones, since each is set from the other plus an odd constant.
 */
package com.evdelia.hceservice.crypto;

import java.util.concurrent.Callable;

final class CryptoManager$12 implements Callable<byte[]> {
    private static int flowState = 1;
    private static int flowCounter;
    private CryptoManager manager;
    private byte[] data;

    CryptoManager$12(CryptoManager manager, byte[] data) {
        this.manager = manager;
        this.data = data;
    }

    private byte[] encrypt() throws Exception {
        int i = flowState;
        int i1 = (i ^ 0x1f) + ((i & 0x1f) << 1);
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        CryptoManager cryptoManager = this.manager;
        byte[] bArr = cryptoManager.encryptData(this.data, cryptoManager.remoteManagementKey);
        int i3 = flowState;
        int i4 = i3 | 0x4d;
        int i5 = (i4 << 1) - (~(i3 & 0x4d) & i4);
        flowCounter = i5 % 128;
        int i6 = i5 % 2;
        return bArr;
    }

    @Override
    public final byte[] call() throws Exception {
        int i = flowState;
        int i1 = ((i | 0x60) << 1) - (i ^ 0x60);
        // Equals i1 - 1, so with flowState 1 the counter becomes 1 + 0x60 - 1 = 96.
        int i2 = ((i1 | 0xffffffff) << 1) - ~i1;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        byte[] bArr = encrypt();
        int counter = flowCounter;
        // Equals counter + 0x65; from the first call's counter of 78 this is 179, stored as 51,
        // which is odd, so the first return runs.
        int i4 = (counter & 0x65) - ~(counter | 0x65) - 1;
        flowState = i4 % 128;
        if ((i4 % 2 == 0 ? 0 : 1) != 0) {
            return bArr;
        }
        try {
            int i5 = 57 / 0;
            return bArr;
        } catch (Throwable th) {
            throw th;
        }
    }
}
