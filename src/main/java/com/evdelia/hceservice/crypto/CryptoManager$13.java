/*
 * Wraps a decryption as a Callable whose call decrypts the bytes inside the encrypted-data object
 * with the manager's dstKey. Nothing in this class assigns flowState, so it stays 1 and every
 * counter value repeats on each call: 36 on entry, 50 and 78 inside decrypt, and 126 at the end.
 * Those values send call down the else branch and on to the final return.
 */
package com.evdelia.hceservice.crypto;

import com.sylatix.mpsdk.componentinterface.crypto.keys.DstDekEncryptedData;

import java.util.concurrent.Callable;

final class CryptoManager$13 implements Callable<byte[]> {
    private static int flowState = 1;
    private static int flowCounter;
    private CryptoManager manager;
    private DstDekEncryptedData encryptedData;

    CryptoManager$13(CryptoManager manager, DstDekEncryptedData encryptedData) {
        this.manager = manager;
        this.encryptedData = encryptedData;
    }

    private byte[] decrypt() throws Exception {
        int i = flowState;
        // Reduces to i + 0x31, so from flowState 1 the counter is 50.
        int i1 = ((i ^ 0x31 | i & 0x31) << 1) - ~-(~i & 0x31 | i & ~0x31) - 1;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        byte[] bArr = this.manager.decryptData(this.encryptedData.getEncryptedData(), this.manager.dstKey);
        int i3 = flowState;
        int i4 = i3 & 0x4d;
        int i5 = -(-(i3 | 0x4d));
        int i6 = (i4 & i5) + (i5 | i4);
        flowCounter = i6 % 128;
        int i7 = i6 % 2;
        return bArr;
    }

    @Override
    public final byte[] call() throws Exception {
        int i = flowState;
        int i1 = i ^ 0x23;
        int i2 = -(-((i & 0x23) << 1));
        // Adds 0x23 to the state, because (x | y) * 2 - (x ^ y) is x + y; from state 1 this gives
        // 36, which is even, so the else branch decrypts.
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        flowCounter = i3 % 128;
        byte[] bArr;
        if ((i3 % 2 != 0 ? 1 : 0) != 0) {
            bArr = decrypt();
            try {
                ((CryptoManager$13) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            bArr = decrypt();
        }
        int i4 = flowState;
        int i5 = (i4 ^ 0x7d | i4 & 0x7d) << 1;
        int i6 = -(~i4 & 0x7d | i4 & ~0x7d);
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        flowCounter = i7 % 128;
        if ((i7 % 2 != 0 ? 22 : 1) != 1) {
            try {
                int i8 = 72 / 0;
                return bArr;
            } catch (Throwable th) {
                throw th;
            }
        }
        return bArr;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
