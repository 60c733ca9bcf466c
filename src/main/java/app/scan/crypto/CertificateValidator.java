/*
 * Checks X.509 certificates against a set of trust anchors with the standard PKIX path validator.
 * Callers add anchors first. They then validate either a certificate directly or an object that
 * validateHolder converts into one. Every failure is reported as false, never thrown. Class
 * initialisation registers the provider from SecurityProviders.
 */
package app.scan.crypto;

import java.security.Security;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXCertPathValidatorResult;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashSet;

public class CertificateValidator {
    static {
        Security.addProvider(SecurityProviders.getProvider());
    }

    private static final p.d.b log = p.d.c.f(CertificateValidator.class);

    /**
     * Starts empty; with no anchors added, the PKIXParameters constructor throws, and
     * validateCertificate turns that into false.
     */
    private HashSet<TrustAnchor> trustAnchors = new HashSet<>();

    public void addTrustAnchor(X509Certificate cert) {
        this.trustAnchors.add(new TrustAnchor(cert, null));
    }

    public boolean validateCertificate(X509Certificate cert) {
        boolean isValid = false;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            ArrayList<X509Certificate> certList = new ArrayList<>();
            certList.add(cert);

            // The path holds only the given certificate, so it validates only when a trust anchor
            // issued and signed that certificate.
            CertPath path = cf.generateCertPath(certList);

            PKIXParameters params = new PKIXParameters(this.trustAnchors);
            // Revocation checking is off, so no CRL or OCSP lookup is attempted.
            params.setRevocationEnabled(false);

            CertPathValidator validator = CertPathValidator.getInstance("PKIX");

            PKIXCertPathValidatorResult r =
                    (PKIXCertPathValidatorResult) validator.validate(path, params);

            // validate throws on any failure, so reaching here with a result means the path was
            // accepted.
            if (r != null) {
                isValid = true;
            }
        } catch (Throwable th) {
            log.error(String.format("Error validating certificate %s: %s - %s",
                    cert.getSubjectDN(),
                    th.getClass().getName(), th.getMessage()));
            isValid = false;
        }

        return isValid;
    }

    public boolean validateHolder(p.a.b.e h) {
        try {
            p.a.b.f.c cc = new p.a.b.f.c();
            // Conversion failures surface as CertificateException and are logged as warnings
            // rather than errors.
            X509Certificate signerCert = cc.a(h);
            return validateCertificate(signerCert);
        } catch (CertificateException e) {
            log.warn("Error validating certificate", e);
            return false;
        }
    }
}
