/*
 * Certificate steps the downloader runs in order: pemToDer strips the PEM markers and
 * Base64-decodes the body, parseCertificate turns the DER bytes into an X509Certificate through
 * the standard X.509 CertificateFactory, isIssuedBy checks it against a single trust anchor, and
 * getModulusBytes extracts the RSA modulus that is stored and later rebuilt into a verification
 * key.
 */
package com.peltara.micropush;

import android.util.Base64;

import com.peltara.androidcommons.util.Charsets2;
import app.scan.crypto.CertificateValidator;
import app.common.logging.core.Logger2;
import app.common.logging.core.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

/**
 * Certificate helper methods for parsing and validating retrieved certificates.
 */
public class CertificateHelper {
    private static final Logger2 log = LoggerFactory.getLogger(CertificateHelper.class);



    /**
     * Converts a certificate from pem to der form.
     */
    public byte[] pemToDer(byte[] pemBytes) {
        String pem = new String(pemBytes, Charsets2.UTF8);
        String header = "-----BEGIN CERTIFICATE-----\n";
        // The header text includes its trailing newline, so the body starts on the next line; a
        // file that has "\r\n" after the header does not match and is rejected as not PEM
        // formatted.
        int headerPos = pem.indexOf(header);
        int footerPos = pem.indexOf("-----END CERTIFICATE-----");
        if (headerPos >= 0 && footerPos >= 0) {

            return Base64.decode(pem.substring(headerPos+header.length(), footerPos), Base64.NO_WRAP);

        } else {
            // CertificateDownloader catches this IllegalArgumentException and rethrows it as a
            // JwtValidationException.
            throw new IllegalArgumentException("Certificate not pem formatted.");
        }
    }


    /**
     * Parses the bytes into a certificate object.
     */
    public X509Certificate parseCertificate(byte[] certBytes) throws CertificateException {

        return generateCertificate2(new ByteArrayInputStream(certBytes));
    }

    /**
     * Returns public key modulus.
     */
    public byte[] getModulusBytes(RSAPublicKey rsaPublicKey) {

        if (rsaPublicKey == null) {
            log.error("Couldn't get the public key from the certificate.");
            return null;
        } else {
            BigInteger pubkey = rsaPublicKey.getModulus();
            if (pubkey != null) {
                // toByteArray gives two's-complement bytes, so a 2048-bit modulus whose top bit is
                // set comes back as 257 bytes with a leading zero; CommandProcessor rebuilds it
                // with new BigInteger(1, bytes), which accepts that form.
                return pubkey.toByteArray();
            } else {
                log.error("Couldn't get public key modulus from rsa public key.");
                // A null return makes CertificateDownloader throw a SecurityException instead of
                // building a record.
                return null;
            }
        }
    }

    /**
     * Reads a byte stream into a new byte array.
     */
    public byte[] readAll(InputStream fis) throws IOException {
        // Sizes the buffer from available() and reads it in one call; a stream that reports fewer
        // bytes than it holds, or delivers them in pieces, ends in the IOException below. An empty
        // stream yields a zero-length array.
        byte[] buf = new byte[fis.available()];
        int read = fis.read(buf);
        if (read != buf.length) {
            throw new IOException("Only read ["+read+"] from input stream of size ["+buf.length+"]");
        }
        return buf;
    }

    /**
     * Generates the certificate.
     */
    public X509Certificate generateCertificate2(InputStream fis) throws CertificateException
    {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        // Throws CertificateException when the bytes are not a parseable X.509 certificate.
        return (X509Certificate) cf.generateCertificate(fis);
    }

    /**
     * Checks that a certificate has a valid signature from an issuing certificate or not.
     */

    public boolean isIssuedBy(X509Certificate trustedCert, X509Certificate wrappedCert) {
        CertificateValidator certificateValidator = new CertificateValidator();
        // Only the one given certificate is registered as an anchor, so the result says whether
        // wrappedCert validates against that certificate alone.
        certificateValidator.addTrustAnchor(trustedCert);
        return certificateValidator.validateCertificate(wrappedCert);
    }
}
