/*
 * Wraps one Certificate in a final public field, with no checks on the value passed in.
 */
package com.peltara.androidcrypt.wrapper;

import java.security.cert.Certificate;

/**
 * Holder for {@link Certificate} Class
 */
public final class CertificateHolder {

    public final Certificate certificate;

    public CertificateHolder(Certificate certificate) {
        this.certificate = certificate;
    }
}
