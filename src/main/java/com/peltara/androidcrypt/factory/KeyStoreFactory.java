/*
 * Opens the platform AndroidKeyStore and wraps it in a KeyStoreHolder; each call returns a new,
 * loaded KeyStore object.
 */
package com.peltara.androidcrypt.factory;

import com.peltara.androidcrypt.CryptoException2;
import com.peltara.androidcrypt.wrapper.KeyStoreHolder;

import java.security.KeyStore;

/**
 * Factory responsible for creating {@link KeyStoreHolder} instances
 */
public final class KeyStoreFactory {

    public static KeyStoreHolder createKeyStore() throws CryptoException2 {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // A KeyStore must be loaded before any lookup, or it throws KeyStoreException;
            // AndroidKeyStore takes no input stream, hence null.
            keyStore.load(null);
            return new KeyStoreHolder(keyStore);
        } catch (Throwable e) {
            throw new CryptoException2(e);
        }
    }
}
