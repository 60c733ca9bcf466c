/*
 * Carries the KeyGenerator that KeyGeneratorFactory creates in one final field, so the reference
 * cannot be swapped after construction.
 */
package com.peltara.androidcrypt.wrapper;

import androidx.annotation.NonNull;

import javax.crypto.KeyGenerator;

/**
 * Holder for {@link KeyGenerator} Class
 */
public final class KeyGeneratorHolder {

    @NonNull
    public final KeyGenerator keyGenerator;

    public KeyGeneratorHolder(@NonNull KeyGenerator keyGenerator) {
        this.keyGenerator = keyGenerator;
    }
}
