/*
 * Holds one KeyStore.PrivateKeyEntry, as returned by KeyStoreHolder.getPrivateKeyEntry, giving
 * access to its private key and certificate.
 */
package com.peltara.androidcrypt.wrapper;

import androidx.annotation.NonNull;

import java.security.KeyStore;

/**
 * Holder for {@link KeyStore.PrivateKeyEntry} Class
 */
public final class PrivateKeyEntryHolder {

    public final KeyStore.PrivateKeyEntry privateKeyEntry;

    public PrivateKeyEntryHolder(@NonNull KeyStore.PrivateKeyEntry privateKeyEntry) {
        this.privateKeyEntry = privateKeyEntry;
    }
}
