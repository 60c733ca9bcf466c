package app.io;

import java.security.cert.CertSelector;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.security.auth.x500.X500Principal;

/**
 * Selects certificates by subject name. setSubject stores the principal together with a value
 * built from its getEncoded() bytes. match accepts only an X509Certificate, builds the same kind
 * of value from that certificate's subject encoding, and returns what nameMatcher reports for the
 * pair. Any other certificate type yields false.
 */
public final class X500PrincipalSelector implements CertSelector {

    private final p.a.a.q2.d nameMatcher = p.a.a.q2.e.b.L;

    private X500Principal subject;

    private p.a.a.q2.c encodedSubject;

    /**
     * A null subject throws NullPointerException here, and clone repeats this call, so clone needs
     * setSubject to have run first.
     */
    public final void setSubject(X500Principal subject) {
        this.encodedSubject = p.a.a.q2.c.g(subject.getEncoded());
        this.subject = subject;
    }

    @Override
    public final Object clone() {
        try {
            if (false) {
                throw new CertificateException();
            }
            X500PrincipalSelector selector = new X500PrincipalSelector();
            selector.setSubject(this.subject);

            return selector;

        } catch (CertificateException e) {

            // the subject was already successfully set, so this should never happen
            throw (new IllegalStateException("Could not clone a previously initialized Principal"));
        }
    }

    @Override
    public final boolean match(Certificate cert) {

        if (cert instanceof X509Certificate) {
            X509Certificate certificate = (X509Certificate) cert;
            p.a.a.q2.c encodedCertificateSubject = p.a.a.q2.c.g(certificate.getSubjectX500Principal().getEncoded());
            return nameMatcher.a(encodedSubject, encodedCertificateSubject);
        } else {
            return false;
        }
    }
}
