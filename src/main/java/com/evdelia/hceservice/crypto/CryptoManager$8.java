/*
 * Wraps a decryption as a Callable whose call decrypts the bytes of the encrypted-data object with
 * the manager's keyMaterial. flowCounter is only set to flowState plus an odd constant, and
 * flowState only to flowCounter + 0x15. Starting from 1 and 0, flowState therefore stays odd and
 * flowCounter even.
 */
package com.evdelia.hceservice.crypto;

import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;

import java.util.concurrent.Callable;

final class CryptoManager$8 implements Callable<byte[]> {
    private static int flowState = 1;
    private static int flowCounter;
    private CryptoManager manager;
    private LocalDekEncryptedData encryptedData;

    CryptoManager$8(CryptoManager manager, LocalDekEncryptedData encryptedData) {
        this.manager = manager;
        this.encryptedData = encryptedData;
    }

    private byte[] decrypt() throws Exception {
        int counter = flowCounter;
        int i = counter & 0x15;
        // Equals counter + 0x15, which is odd for an even counter, so the else branch performs the
        // decryption; on the first call, 68 + 21 gives 89.
        int i1 = i + (counter ^ 0x15 | i);
        flowState = i1 % 128;
        byte[] bArr;
        if ((i1 % 2 == 0 ? 46 : 22) != 22) {
            bArr = this.manager.decryptData(this.encryptedData.getEncryptedData(), this.manager.keyMaterial);
            try {
                int i2 = 52 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            bArr = this.manager.decryptData(this.encryptedData.getEncryptedData(), this.manager.keyMaterial);
        }
        return bArr;
    }

    @Override
    public final byte[] call() throws Exception {
        int i = flowState;
        int i1 = i & 0x43;
        int i2 = i ^ 0x43 | i1;
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        byte[] bArr = decrypt();
        int i5 = flowState;
        int i6 = i5 & 0x75;
        // Reduces to i5 + 0x75.
        int i7 = ((i5 | 0x75) & ~i6) - ~-(-(i6 << 1)) - 1;
        flowCounter = i7 % 128;
        int i8 = i7 % 2;
        return bArr;
    }
}
