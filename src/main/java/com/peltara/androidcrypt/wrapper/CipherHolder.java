package com.peltara.androidcrypt.wrapper;

import javax.crypto.Cipher;

/**
 * Holder for {@link javax.crypto.Cipher} Class
 */
public final class CipherHolder {
    /**
     * The cipher is exposed directly. The constructor does not check for null.
     */
    public final Cipher cipher;

    public CipherHolder(Cipher cipher) {
        this.cipher = cipher;
    }
}
