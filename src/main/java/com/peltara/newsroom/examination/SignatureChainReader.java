package com.peltara.newsroom.examination;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.peltara.newsroom.certificate.BrokenChainException;
import com.peltara.newsroom.certificate.CertChainBuilder;
import com.peltara.newsroom.certificate.DuplicateCertException;

import java.io.ByteArrayInputStream;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SignatureChainReader {
    private static final h.m.l.a.b log = h.m.l.a.c.g(SignatureChainReader.class);

    /**
     * Extracts the signing certificate chains of a package.
     */
    public static Collection<CertificateChain2> extractCertificateChains(
            PackageInfo packageInfo) throws BrokenChainException, DuplicateCertException,
                    NoSuchAlgorithmException, CertificateException {
        // Returns an empty collection rather than null when the package has no signatures, so
        // callers can always iterate the result.
        Collection<CertificateChain2> certificateChains = new ArrayList<>();
        if (packageInfo.signatures == null) {
            log.error("No signatures for " + packageInfo.packageName);
            return certificateChains;
        }
        // One factory parses every signature. A blob that is not a valid X.509 certificate throws
        // CertificateException, which aborts the whole extraction instead of skipping that
        // signature.
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        List<X509Certificate> certificateList = new ArrayList<>();
        for (Signature signature : packageInfo.signatures) {
            ByteArrayInputStream byteArrayInputStream = null;
            try {
                byteArrayInputStream = new ByteArrayInputStream(signature.toByteArray());
                X509Certificate x509Certificate =
                        (X509Certificate)certificateFactory.generateCertificate(byteArrayInputStream);
                certificateList.add(x509Certificate);
            } finally {
                // Runs whether or not parsing succeeded, so each stream is released before the
                // next signature is read.
                h.m.m.b.c(byteArrayInputStream);
            }
        }
        // Groups the parsed certificates into chains. BrokenChainException and
        // DuplicateCertException from this call propagate to the caller unchanged.
        Collection<List<X509Certificate>> x509CertificateChains =
                CertChainBuilder.buildChains(certificateList);
        for (List<X509Certificate> chain : x509CertificateChains) {
            CertificateChain2.Builder certificateChainBuilder = new CertificateChain2.Builder();
            // Each certificate becomes one identifier, kept in chain order, built from values
            // computed over its encoded public key and its signature bytes.
            for (X509Certificate certificate : chain) {
                byte[] publickeySha1 = h.m.g.c.b.c(certificate.getPublicKey().getEncoded());
                byte[] signatureSha1 = h.m.g.c.b.c(certificate.getSignature());
                CertificateChain2.CertificateIdentifier2.Builder certificateBuilder =
                        new CertificateChain2.CertificateIdentifier2.Builder();
                certificateBuilder.setPublicKeySha1(publickeySha1);
                certificateBuilder.setSignatureSha1(signatureSha1);
                certificateChainBuilder.addIdentifier(certificateBuilder.build());
            }
            certificateChains.add(certificateChainBuilder.build());
        }
        return certificateChains;
    }
}
