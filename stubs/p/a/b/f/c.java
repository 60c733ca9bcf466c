// Stand-in for the app's shrunk copy of BouncyCastle: JcaX509CertificateConverter (served
// bcpkix-jdk18on). a(holder) = getCertificate.
package p.a.b.f;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

public class c {
    public X509Certificate a(X509CertificateHolder holder) throws CertificateException {
        return new JcaX509CertificateConverter().getCertificate(holder);
    }
}
