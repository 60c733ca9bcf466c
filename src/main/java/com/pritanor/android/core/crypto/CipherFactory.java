/*
 * Picks a cipher once at construction: an AndroidKeyStoreCipher only for exactly
 * "AES/GCM/NoPadding" on API 23 or later, otherwise null, so callers of getCipher must handle
 * null.
 */
package com.pritanor.android.core.crypto;

import android.os.Build;

import java.util.Objects;

public class CipherFactory {

    private final KeyStoreCipher cipher;

    private CipherFactory(String cipherTransformation) {
        if (Objects.equals(cipherTransformation, "AES/GCM/NoPadding") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cipher = new AndroidKeyStoreCipher();
        } else{
            cipher = null;
        }
    }

    public static CipherFactory create(String cipherTransformation) {
        return new CipherFactory(cipherTransformation);
    }

    public KeyStoreCipher getCipher() {
        return cipher;
    }
}
