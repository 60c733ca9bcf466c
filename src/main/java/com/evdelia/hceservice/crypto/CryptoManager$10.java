/*
 * Wraps a decryption as a Callable: call runs decrypt, which takes the bytes out of the
 * encrypted-data object and decrypts them with the manager's cryptoKey, then returns the plaintext
 * or lets the exception escape. flowState starts at 1 and is set only as flowCounter + 5, while
 * flowCounter starts at 0 and is set only as flowState plus an odd constant. So flowState is
 * always odd and flowCounter always even.
 */
package com.evdelia.hceservice.crypto;

import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;

import java.util.concurrent.Callable;

final class CryptoManager$10 implements Callable<byte[]> {
    private static int flowCounter;
    private static int flowState = 1;
    private CryptoManager manager;
    private WalletDekEncryptedData encryptedData;

    CryptoManager$10(CryptoManager manager, WalletDekEncryptedData encryptedData) {
        this.manager = manager;
        this.encryptedData = encryptedData;
    }

    private byte[] decrypt() throws Exception {
        int state = flowState;
        int i = (state & ~0x17 | ~state & 0x17) + ((state & 0x17) << 1);
        flowCounter = i % 128;
        int i1 = i % 2;
        byte[] bArr = this.manager.decryptData(this.encryptedData.getEncryptedData(), this.manager.cryptoKey);
        int i2 = flowCounter;
        int i3 = i2 & ~5 | ~i2 & 5;
        int i4 = (i2 & 5) << 1;
        // Computes i2 + 5, which is odd, so the test below goes to the final return.
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        flowState = i5 % 128;
        if ((i5 % 2 == 0 ? 60 : 27) != 27) {
            try {
                int length = ((Object[]) null).length;
                return bArr;
            } catch (Throwable th) {
                throw th;
            }
        }
        return bArr;
    }

    @Override
    public final byte[] call() throws Exception {
        int state = flowState;
        int i = state & 0x49;
        int i1 = (state | 0x49) & ~i;
        int i2 = -(-(i << 1));
        int i3 = (i1 & i2) + (i1 | i2);
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        byte[] bArr = decrypt();
        int state1 = flowState;
        int i5 = (state1 ^ 0x17) + ((state1 & 0x17) << 1);
        flowCounter = i5 % 128;
        int i6 = i5 % 2;
        return bArr;
    }
}
