/*
 * Finds the signing certificate of a signed structure and builds its issuer chain from the
 * certificates that the structure carries. findSigningCertificate returns the first certificate
 * that the signer's check accepts. buildChain then climbs from that certificate through matching
 * issuers, verifying each signature, until a self-signed certificate or a missing issuer ends the
 * chain. The static initializer registers a security provider when the class is loaded.
 */
package app.io;

import app.scan.crypto.SecurityProviders;

import java.security.Security;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class CertificateChainValidator {

    private static p.d.b LOG = p.d.c.f(CertificateChainValidator.class);

    static {
        // Runs once per class load; adding a provider that is already registered leaves the list
        // unchanged.
        Security.addProvider(SecurityProviders.getProvider());
    }

    private static X509Certificate findIssuer(Collection<? extends X509Certificate> certificates, X509Certificate cert) {
        // Matches candidates whose subject equals cert's issuer name; the first match wins, and
        // null means none matched.
        final X500PrincipalSelector issuer = new X500PrincipalSelector();
        issuer.setSubject(cert.getIssuerX500Principal());
        for(X509Certificate c: certificates) {
            if (issuer.match(c)) {
                return c;
            }
        }
        return null;
    }

    public static X509Certificate findSigningCertificate(p.a.c.f_2 cms) {
        try {
            p.a.l.g_2 colls = cms.a();

            // Returns on the first holder that passes signer.k; holders that fail are skipped and
            // the next signer is tried.
            for (p.a.c.q_2 signer : cms.d().a()) {
                Collection<p.a.b.e> signingCertsHolder = colls.a(signer.e());
                Iterator<p.a.b.e> it = signingCertsHolder.iterator();
                while (it.hasNext()) {
                    p.a.b.e signingCert = it.next();
                    if (signer.k(new p.a.c.t.a().a(signingCert))) {
                        it.remove();
                        X509Certificate certificate = new p.a.b.f.c().a(signingCert);
                        return certificate;
                    } else {
                        String.format("Cannot verify signature %s", signer.e());
                    }
                }
            }
        } catch(Throwable e) {
            // Any failure, including conversion, is logged and treated as no signing certificate
            // found.
            LOG.warn(String.format("Error locating valid, verifying certificate: %s", e.getMessage()), e);
        }
        return null;
    }

    public static List<X509Certificate> buildChain(p.a.c.f_2 cms, X509Certificate signerCertificate) throws CertificateException {
        List<X509Certificate> chain = new ArrayList<>();
        try {
            final List<X509Certificate> certificates = collectCertificates(cms);
            chain.add(signerCertificate);

            // short-circuit self signed
            if (isSelfSigned(signerCertificate)) {
                return chain;
            }

            // Each pass finds the issuer of next, checks next's signature with that issuer's key
            // and appends the issuer; when an issuer is absent, the chain ends at the last
            // certificate found, with no error.
            X509Certificate next = signerCertificate;
            do {
                X509Certificate ikey = findIssuer(certificates, next);
                if (ikey != null) {
                    next.verify(ikey.getPublicKey());
                }
                next = ikey;
                if (next != null) {
                    chain.add(next);
                }
            } while (next != null && !isSelfSigned(next));
            return chain;
        } catch(Throwable e) {
            // Every failure, including a failed verify, surfaces as one CertificateException with
            // the cause attached.
            throw new CertificateException("Signature has an invalid path", e);
        }
    }

    private static boolean isSelfSigned(X509Certificate issuingCert) {
        try {
            // Self-signed needs both equal names and a signature that verifies with the
            // certificate's own key; any exception means false.
            if (issuingCert.getSubjectX500Principal().equals(issuingCert.getIssuerX500Principal())) {
                issuingCert.verify(issuingCert.getPublicKey());
                return true;
            }
        } catch(final Exception e) {
        }
        return false;
    }

    private static List<X509Certificate> collectCertificates(p.a.c.f_2 sb) throws CertificateException {
        final List<X509Certificate> certs = new ArrayList<>();
        p.a.b.f.c converter = new p.a.b.f.c();
        // Converts every holder returned by sb.a().a(null), in order.
        for(p.a.b.e holder : sb.a().a(null))  {
            certs.add(converter.a(holder));
        }
        return certs;
    }
}
