/*
 * Wraps an encryption as a Callable whose call encrypts the stored bytes with the manager's dstKey
 * through encryptData and returns them. The four counter updates chain through both static fields
 * without branching. Starting from 0 and 1, the first call sets flowState to 119, flowCounter to
 * 86, flowState to 33 and flowCounter to 114.
 */
package com.evdelia.hceservice.crypto;

import java.util.concurrent.Callable;

final class CryptoManager$7 implements Callable<byte[]> {
    private static int flowCounter;
    private static int flowState = 1;
    private CryptoManager manager;
    private byte[] data;

    CryptoManager$7(CryptoManager manager, byte[] data) {
        this.manager = manager;
        this.data = data;
    }

    private byte[] encrypt() throws Exception {
        int state = flowState;
        int i = state & 0x5f;
        int i1 = (state ^ 0x5f | i) << 1;
        int i2 = -((state | 0x5f) & ~i);
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        CryptoManager cryptoManager = this.manager;
        byte[] bArr = cryptoManager.encryptData(this.data, cryptoManager.dstKey);
        int i5 = flowCounter;
        int i6 = i5 & 0x4b;
        int i7 = -(-(i5 | 0x4b));
        // The (x | y) * 2 - (x ^ y) form adds its operands, so this is i5 + 0x4b.
        int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
        flowState = i8 % 128;
        int i9 = i8 % 2;
        return bArr;
    }

    @Override
    public final byte[] call() throws Exception {
        int i = flowCounter;
        int i1 = (i & 0x77) + (i | 0x77);
        flowState = i1 % 128;
        int i2 = i1 % 2;
        byte[] bArr = encrypt();
        int state = flowState;
        int i3 = state & 0x51;
        int i4 = i3 + (state ^ 0x51 | i3);
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        return bArr;
    }
}
