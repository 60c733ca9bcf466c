// Stand-in for the app's shrunk copy of BouncyCastle: JcaX509CertificateHolder (served bcpkix-jdk18on).
package p.a.b.f;

import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

public class d extends p.a.b.e {
    public d(X509Certificate certificate) throws CertificateEncodingException {
        super(new JcaX509CertificateHolder(certificate));
    }
}
