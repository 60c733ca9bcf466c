package com.peltara.androidcrypt.wrapper;

import java.security.KeyPair;

/**
 * Holder for {@link KeyPair} Class
 */
public final class KeyPairHolder {

    /**
     * The key pair is exposed directly. The constructor does not check for null.
     */
    public final KeyPair keyPair;

    public KeyPairHolder(KeyPair keyPair) {
        this.keyPair = keyPair;
    }
}
