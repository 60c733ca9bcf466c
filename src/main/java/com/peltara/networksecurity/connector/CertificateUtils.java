package com.peltara.networksecurity.connector;

import android.util.Base64;

import com.peltara.networksecurity.support.DigestHelper;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.lang3.StringUtils;

/**
 * Various utility functions that do X509 stuff.
 */
public class CertificateUtils {

    private static final h.m.l.a.b LOG = h.m.l.a.c.g(CertificateUtils.class);

    private static final DigestHelper digestHelper = new DigestHelper();

    private static final p.a.a.q2.d issuerNameMatcher = p.a.a.q2.e.b.L;

    /**
     * Searches through the supplied list of {@code possibleIssuers} for one that signed
     * the supplied target.
     * <p>
     * Only issuers whose subject name matches the issuer name of the target are checked
     * cryptographically.
     * <p>
     * Certificate validity dates are not checked.
     *
     * @param possibleIssuers the set of found certificates that could possibly have signed {@code target}
     * @param target a certificate for which we would like to discover its issuer
     * @return the issuer, or null if none was found
     */
    public static CertificateChainEntry findIssuer(List<CertificateChainEntry> possibleIssuers, CertificateChainEntry target) {
        // Without a parsed holder on the target no names can be compared, so no issuer is
        // returned.
        p.a.b.e targetHolder = target.certificateHolder;

        if (targetHolder == null) {
            return null;
        }

        for (CertificateChainEntry possibleIssuer : possibleIssuers) {
            // Candidates that could not be parsed are skipped.
            if (possibleIssuer.certificateHolder == null) continue;

            p.a.a.q2.c issCName = targetHolder.b();
            p.a.a.q2.c subCert = possibleIssuer.certificateHolder.c();
            // Only candidates whose subject matches the target's issuer name, as judged by
            // issuerNameMatcher, reach the key checks.
            if (!issuerNameMatcher.a(issCName, subCert)) {
                continue;
            }

            // Here we are checking the spkiHash and if one is equal to the other then we assume the certificate to be the same. If spkiHash is not equal then we go ahead
            // and try to verify the certificate signature using public key of possibleIssuer
            if (StringUtils.equals(target.spkiHash,possibleIssuer.spkiHash)) {
                return null;
            }

            try {
                // The first candidate whose public key verifies the target's signature is
                // returned. A failed check is logged and the loop moves on.
                target.certificate.verify(possibleIssuer.certificate.getPublicKey());
                return possibleIssuer;
            } catch (Exception e1) {
                LOG.error("The root certificate " + possibleIssuer + " indicated that it signed " + target + " but cryptographic verification failed", e1);
            }
        }

        return null;
    }

    /**
     * Computes the SPKI hash of the given certificate holder.
     *
     * @return the hash, or null if the public key info could not be encoded
     */
    public static String computeSpkiHash(p.a.b.f.d certificateHolder) {
        try {
            // On an encoding failure this returns null, which callers treat as an unknown hash.
            return toBase64Hash(certificateHolder.d().e());
        } catch (IOException e1) {
            LOG.warn("Exception when trying to generate spki hash", e1);
            return null;
        }
    }


    public final static class X509TrustManagerNotFoundException extends Exception {

        /**
         * Create an exception with the given message.
         *
         * @param message message
         */
        public X509TrustManagerNotFoundException(String message) {
            super(message);
        }
    }

    /**
     * Converts the bytes to a Base64 encoded digest.
     *
     * @param bytes the bytes to digest
     * @return the digest, never null
     */
    public static String toBase64Hash(byte[] bytes) {
        // Empty input gives "" rather than the hash of zero bytes, and a null array throws. A
        // 32-byte digest encodes to 44 Base64 characters, and NO_WRAP keeps it on one line.
        if (bytes.length == 0) {
            return "";
        }
        return Base64.encodeToString(digestHelper.sha256(bytes), Base64.NO_WRAP);
    }

    /** Base64 SHA-256 of a probe response's body, compared with the endpoint's content hash. */
    public static String computeContentHash(byte[] content) throws NoSuchAlgorithmException {
        return Base64.encodeToString(java.security.MessageDigest.getInstance("SHA-256").digest(content), Base64.NO_WRAP);
    }

    /**
     * Gets an instance of the system X509TrustManager.
     *
     * @return an instance of X509TrustManager, never null.
     */
    public static X509TrustManager getSystemTrustManager() throws X509TrustManagerNotFoundException, KeyStoreException,
            NoSuchAlgorithmException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trust store.
        factory.init((KeyStore) null);

        X509TrustManager x509TrustManager = null;
        // The first X509TrustManager found wins, and any later ones are ignored.
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                x509TrustManager = (X509TrustManager) trustManager;
                break;
            }
        }

        if (x509TrustManager == null) {
            throw new X509TrustManagerNotFoundException("Unable to find system X509TrustManager implementation");
        }

        return x509TrustManager;
    }

    /**
     * Returns a certificate holder for a given X509 certificate.
     *
     * @param x509Certificate to be converted
     * @return the certificate holder
     * @throws CertificateEncodingException if the certificate cannot be encoded
     */
    public static p.a.b.f.d toCertificateHolder(
            X509Certificate x509Certificate) throws CertificateEncodingException {
        return new p.a.b.f.d(x509Certificate);
    }
}
