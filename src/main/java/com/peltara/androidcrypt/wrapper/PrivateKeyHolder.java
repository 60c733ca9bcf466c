/*
 * Wraps one PrivateKey in a final public field, with no checks on the value passed in.
 */
package com.peltara.androidcrypt.wrapper;

import java.security.PrivateKey;

/**
 * Holder for {@link PrivateKey} Class
 */
public final class PrivateKeyHolder {

    public final PrivateKey privateKey;

    public PrivateKeyHolder(PrivateKey privateKey) {
        this.privateKey = privateKey;
    }
}
