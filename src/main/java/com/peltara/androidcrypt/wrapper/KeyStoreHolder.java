/*
 * Wraps a loaded KeyStore, such as the one KeyStoreFactory opens, and forwards alias lookups to
 * it, returning private-key entries inside a PrivateKeyEntryHolder.
 */
package com.peltara.androidcrypt.wrapper;

import androidx.annotation.NonNull;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;

/**
 * Holder for {@link KeyStore} Class
 */
public final class KeyStoreHolder {

    public final KeyStore keyStore;

    public KeyStoreHolder(KeyStore keyStore) {
        this.keyStore = keyStore;
    }

    public final boolean containsAlias(@NonNull String alias) throws KeyStoreException {
        return this.keyStore.containsAlias(alias);
    }

    public final PrivateKeyEntryHolder getPrivateKeyEntry(@NonNull String alias) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException {
        // A null protection parameter reads the entry without a password. A missing alias yields a
        // holder around null, and an alias bound to another kind of entry makes the cast throw
        // ClassCastException; calling containsAlias first rules out the missing case.
        return new PrivateKeyEntryHolder((KeyStore.PrivateKeyEntry) this.keyStore.getEntry(alias, null));
    }
}
