/*
 * Adapts the manager to the key store handler interface: encrypt and decrypt go to the manager's
 * key store cipher methods, setKeyAlias and initKey go to its matching methods, and getKeyAlias
 * reads through CryptoManager.access$16000. Every write to flowState is flowCounter plus an odd
 * constant, and every write to flowCounter is flowState plus an odd constant. Starting from 0 and
 * 1, flowCounter stays even and flowState odd. That parity fixes each branch: decrypt and initKey
 * take their else branches, and getKeyAlias takes its first branch.
 */
package com.evdelia.hceservice.crypto;

import java.security.GeneralSecurityException;
import java.security.KeyStoreException;

final class CryptoManager$3 implements KeyStoreHandler {
    private static int flowState = 1;
    private static int flowCounter;
    private CryptoManager manager;

    CryptoManager$3(CryptoManager manager) {
        this.manager = manager;
    }

    @Override
    public final byte[] decrypt(byte[] bArr) throws GeneralSecurityException {
        int counter = flowCounter;
        int i = counter & 0x4f;
        int i1 = (counter ^ 0x4f | i) << 1;
        int i2 = -((counter | 0x4f) & ~i);
        // Reduces to counter + 0x4f, which is odd for an even counter; from 0 it stores 79 in
        // flowState.
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        flowState = i3 % 128;
        byte[] bArr2;
        if ((i3 % 2 == 0 ? 98 : 39) != 39) {
            bArr2 = this.manager.decryptWithKeyStore(bArr);
            try {
                ((CryptoManager$3) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            bArr2 = this.manager.decryptWithKeyStore(bArr);
        }
        int state = flowState;
        int i4 = state & 0x41;
        int i5 = (state | 0x41) & ~i4;
        int i6 = i4 << 1;
        int i7 = (i5 ^ i6) + ((i5 & i6) << 1);
        flowCounter = i7 % 128;
        int i8 = i7 % 2;
        return bArr2;
    }

    @Override
    public final void setKeyAlias(String str) throws KeyStoreException {
        int state = flowState;
        int i = state & 0x7d;
        int i1 = i + (state ^ 0x7d | i);
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        this.manager.setKeyAlias(str);
        int state1 = flowState;
        int i3 = state1 & 1;
        // With i3 = state & 1, adding (state | 1) gives state + 1, the value stored next.
        int i4 = -(-(state1 ^ 1 | i3));
        int i5 = (i3 & i4) + (i4 | i3);
        flowCounter = i5 % 128;
        int i6 = i5 % 2;
    }

    @Override
    public final String getKeyAlias() {
        int state = flowState;
        // From state 1 this is 48, which is even, so the first branch reads the value.
        int i = (state & 0x2f) + (state | 0x2f);
        flowCounter = i % 128;
        String str;
        if ((i % 2 != 0 ? 22 : 18) != 22) {
            str = CryptoManager.access$16000(this.manager);
        } else {
            str = CryptoManager.access$16000(this.manager);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return str;
    }

    @Override
    public final void initKey(String str, String str2) throws GeneralSecurityException {
        int counter = flowCounter;
        // Equals counter + 0x2d, which is odd for an even counter, so the else branch makes the
        // call; only the second argument is passed to the manager.
        int i = (counter ^ 0x2d) + ((counter & 0x2d) << 1);
        flowState = i % 128;
        if ((i % 2 == 0 ? 84 : 20) != 20) {
            this.manager.initKey(str2);
            try {
                int i1 = 93 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            this.manager.initKey(str2);
        }
    }

    @Override
    public final byte[] encrypt(byte[] bArr) throws GeneralSecurityException {
        int i = flowState + 25;
        flowCounter = i % 128;
        int i1 = i % 2;
        byte[] bArr2 = this.manager.encryptWithKeyStore(bArr);
        int state = flowState;
        int i2 = state ^ 0x65;
        int i3 = (state & 0x65 | i2) << 1;
        int i4 = -i2;
        int i5 = (i3 & i4) + (i3 | i4);
        flowCounter = i5 % 128;
        int i6 = i5 % 2;
        return bArr2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
