/*
 * Wraps a decryption as a Callable whose call decrypts the bytes of the encrypted-data object with
 * the manager's remoteManagementKey. Only flowState is assigned in this class, so flowCounter
 * stays 0 and every derived value repeats: 5 on entry to call, then 81 and 73 inside decrypt.
 */
package com.evdelia.hceservice.crypto;

import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;

import java.util.concurrent.Callable;

final class CryptoManager$5 implements Callable<byte[]> {
    private static int flowState = 1;
    private static int flowCounter;
    private CryptoManager manager;
    private RMKekEncryptedData encryptedData;

    CryptoManager$5(CryptoManager manager, RMKekEncryptedData encryptedData) {
        this.manager = manager;
        this.encryptedData = encryptedData;
    }

    private byte[] decrypt() throws Exception {
        int counter = flowCounter;
        int i = counter & 0x51;
        int i1 = counter | 0x51;
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        flowState = i2 % 128;
        int i3 = i2 % 2;
        byte[] bArr = this.manager.decryptData(this.encryptedData.getEncryptedData(), this.manager.remoteManagementKey);
        int counter1 = flowCounter;
        // Equals counter1 + 0x4a - 1, which is 73 with the counter at 0.
        int i4 = (counter1 ^ 0x4a) + ((counter1 & 0x4a) << 1) - 1;
        flowState = i4 % 128;
        int i5 = i4 % 2;
        return bArr;
    }

    @Override
    public final byte[] call() throws Exception {
        int counter = flowCounter;
        int i = counter & 5;
        int i1 = -(-(counter ^ 5 | i));
        // Adds 5 to the counter, giving 5, which is odd, so the first branch runs the plain
        // decrypt.
        int i2 = (i & i1) + (i1 | i);
        flowState = i2 % 128;
        byte[] bArr;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            bArr = decrypt();
        } else {
            bArr = decrypt();
            try {
                ((CryptoManager$5) null).superHashCode();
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
