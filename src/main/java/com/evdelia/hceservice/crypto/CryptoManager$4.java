/*
 * Adapts the manager to the key store handler interface, with initKey forwarding its second
 * argument to initAlternateKey. encrypt and decrypt call the manager's key store cipher methods,
 * and getKeyAlias reads through CryptoManager.access$16000. flowState is only ever written as
 * flowCounter plus an odd constant, and flowCounter as flowState plus an odd constant. Starting
 * from 0 and 1, flowCounter is therefore even and flowState odd, so setKeyAlias takes its first
 * branch and initKey its else branch.
 */
package com.evdelia.hceservice.crypto;

import java.security.GeneralSecurityException;
import java.security.KeyStoreException;

final class CryptoManager$4 implements KeyStoreHandler {
    private static int flowCounter;
    private static int flowState = 1;
    private CryptoManager manager;

    CryptoManager$4(CryptoManager manager) {
        this.manager = manager;
    }

    @Override
    public final void setKeyAlias(String str) throws KeyStoreException {
        int i = flowCounter;
        // counter + 0x11 is odd, so the first branch calls setKeyAlias; from 0, flowState becomes
        // 17.
        int i1 = (i ^ 0x11) + ((i & 0x11) << 1);
        flowState = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 1) != 0) {
            this.manager.setKeyAlias(str);
        } else {
            this.manager.setKeyAlias(str);
            try {
                ((CryptoManager$4) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int i2 = flowCounter;
        int i3 = i2 & 0x19;
        int i4 = (i2 | 0x19) & ~i3;
        int i5 = i3 << 1;
        int i6 = (i4 ^ i5) + ((i4 & i5) << 1);
        flowState = i6 % 128;
        int i7 = i6 % 2;
    }

    @Override
    public final void initKey(String str, String str2) throws GeneralSecurityException {
        int i = flowCounter;
        int i1 = i | 0x1f;
        int i2 = (i1 << 1) - (~(i & 0x1f) & i1);
        flowState = i2 % 128;
        if ((i2 % 2 == 0 ? 39 : 50) != 50) {
            this.manager.initAlternateKey(str2);
            try {
                ((CryptoManager$4) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            this.manager.initAlternateKey(str2);
        }
        int state = flowState;
        int i3 = state & 0xd;
        int i4 = state ^ 0xd | i3;
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        flowCounter = i5 % 128;
        int i6 = i5 % 2;
    }

    @Override
    public final String getKeyAlias() {
        int i = flowCounter;
        int i1 = ((i | 0x68) << 1) - (i ^ 0x68);
        // Subtracts one from i1, which is i + 0x68, so flowState becomes i + 0x67.
        int i2 = ((i1 | 0xffffffff) << 1) - ~i1;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        String str = CryptoManager.access$16000(this.manager);
        // The net addition is 37, so flowCounter becomes flowState + 37.
        int i4 = flowState + 39 - 1 + 0 - 1;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    @Override
    public final byte[] decrypt(byte[] bArr) throws GeneralSecurityException {
        int state = flowState;
        // (state ^ 0x3b) - ~c - 1 equals (state ^ 0x3b) + c, where c is twice the shared bits, so
        // the result is state + 0x3b.
        int i = (state & ~0x3b | ~state & 0x3b) - ~-(-((state & 0x3b) << 1)) - 1;
        flowCounter = i % 128;
        int i1 = i % 2;
        byte[] bArr2 = this.manager.decryptWithKeyStore(bArr);
        int i2 = flowCounter + 47 - 1 - 1;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return bArr2;
    }

    @Override
    public final byte[] encrypt(byte[] bArr) throws GeneralSecurityException {
        int state = flowState;
        // Equals state + 0x3e - 1, that is, state + 61.
        int i = (state ^ 0x3e) + ((state & 0x3e) << 1) - 1;
        flowCounter = i % 128;
        int i1 = i % 2;
        byte[] bArr2 = this.manager.encryptWithKeyStore(bArr);
        int i2 = flowCounter;
        int i3 = (i2 ^ 0x27) + ((i2 & 0x27) << 1);
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return bArr2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
