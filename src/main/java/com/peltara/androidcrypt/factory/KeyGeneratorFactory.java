/*
 * Supplies an AES KeyGenerator from the installed JCA providers, wrapped in a KeyGeneratorHolder,
 * and turns lookup failures into CryptoException2.
 */
package com.peltara.androidcrypt.factory;

import android.security.keystore.KeyProperties;

import com.peltara.androidcrypt.CryptoException2;
import com.peltara.androidcrypt.wrapper.KeyGeneratorHolder;

import javax.crypto.KeyGenerator;

/**
 * Factory responsible for creating {@link KeyGeneratorHolder} instances
 */
public final class KeyGeneratorFactory {
    public static KeyGeneratorHolder createAesKeyGenerator() throws CryptoException2 {
        try {
            return new KeyGeneratorHolder(KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES));
        } catch (Exception e) {
            throw new CryptoException2(e);
        }
    }
}
