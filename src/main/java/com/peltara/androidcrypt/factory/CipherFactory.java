/*
 * Turns a cipher transformation string into a CipherHolder through Cipher.getInstance, and reports
 * any lookup failure, even an unchecked exception or an Error, as CryptoException2.
 */
package com.peltara.androidcrypt.factory;

import com.peltara.androidcrypt.CryptoException2;
import com.peltara.androidcrypt.wrapper.CipherHolder;

import javax.crypto.Cipher;

/**
 * Factory responsible for creating {@link com.peltara.androidcrypt.wrapper.CipherHolder} instances
 */
public final class CipherFactory {

    public static CipherHolder createCipher(String transformation) throws CryptoException2 {
        try {
            // The Cipher comes back uninitialized and must be given init before use.
            return new CipherHolder(Cipher.getInstance(transformation));
        } catch (Throwable e) {
            throw new CryptoException2(e);
        }
    }
}
