package com.peltara.micropush;

import java.security.cert.X509Certificate;

/**
 * A trusted channel's certificate: the CA certificate that the server's signing certificates must
 * be issued by, and the public key record currently in use (refreshed when a command's x5t differs).
 */
public final class CertificateEntry {
    final String issuer;
    final String subject;
    final PublicKeyStore store;
    final X509Certificate certificate;
    PublicKeyRecord record;

    public CertificateEntry(String issuer, String subject, PublicKeyStore store,
                            X509Certificate certificate, PublicKeyRecord record) {
        this.issuer = issuer;
        this.subject = subject;
        this.store = store;
        this.certificate = certificate;
        this.record = record;
    }
}
