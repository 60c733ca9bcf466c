/*
 * Wraps one certificate together with a holder built from it and the SPKI hash of that holder,
 * both computed once in the constructor. An X509 certificate is converted through
 * CertificateUtils.toCertificateHolder and hashed by CertificateUtils.computeSpkiHash.
 * CertificateUtils.findIssuer and ProbingResults then read the package-private fields directly.
 */
package com.peltara.networksecurity.connector;

import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

/**
 * Parses and encapsulates X509 certificates.
 */
public class CertificateChainEntry  {
    private static final h.m.l.a.b LOG = h.m.l.a.c.g(CertificateChainEntry.class);

    /** The certificate. */
    final Certificate certificate;

    /** Whether this certificate was a trusted root. */
    final boolean trusted;

    /** The SPKI hash. */
    public final String spkiHash;

    /**
     * Instantiates a new certificate chain entry.
     *
     * @param certificate the cert
     */
    CertificateChainEntry(Certificate certificate) {
        this.certificate = certificate;
        // Every entry built by this constructor is marked trusted, whatever the source of the
        // certificate.
        this.trusted = true;

        p.a.b.f.d result = null;
        // Non-X509 certificates skip conversion, so they end up with a null holder and a null
        // hash.
        if (this.certificate instanceof X509Certificate) {
            try {
                result = CertificateUtils.toCertificateHolder((X509Certificate) certificate);
            } catch (CertificateEncodingException e) {
                LOG.warn("Unable to create JcaCertificateHolder", e);
            } catch (NullPointerException e) {
                LOG.error("Got an NPE when trying to create JcaCertificateHolder", e);
            }
        }

        // A failed conversion leaves both fields null; findIssuer then skips the entry, and
        // ProbingResults reports it with an empty hash and as untrusted.
        if (result == null) {
            this.certificateHolder = null;
            this.spkiHash = null;
        } else {
            this.certificateHolder = result;
            // computeSpkiHash returns null if the key info cannot be encoded, so spkiHash may be
            // null even when a holder exists.
            this.spkiHash = CertificateUtils.computeSpkiHash(result);
        }

    }

    final p.a.b.f.d certificateHolder;

    @Override
    public String toString() {
        //noinspection StringBufferReplaceableByString
        final StringBuilder sb = new StringBuilder();
        sb.append("X509CertificateChainEntry{");
        sb.append("mCertificate=").append(this.certificate.getType());
        sb.append(", subject=").append(this.certificateHolder.c());
        sb.append(", issuer=").append(this.certificateHolder.b());
        sb.append(", mSpkiHash='").append(this.spkiHash).append('\'');
        sb.append(", mIsTrustedRoot=").append(this.trusted);
        sb.append("\n}\n");
        return sb.toString();
    }
}
