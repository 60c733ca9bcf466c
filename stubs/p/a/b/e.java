// Stand-in for the app's shrunk copy of BouncyCastle: X509CertificateHolder (served bcpkix-jdk18on).
// b() = getIssuer, c() = getSubject, d() = getSubjectPublicKeyInfo (its e() = getEncoded).
package p.a.b;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;

import java.io.IOException;

public class e extends X509CertificateHolder {
    public e(X509CertificateHolder holder) {
        super(holder.toASN1Structure());
    }

    public p.a.a.q2.c b() {
        return p.a.a.q2.c.g(getIssuer());
    }

    public p.a.a.q2.c c() {
        return p.a.a.q2.c.g(getSubject());
    }

    public KeyInfo d() {
        return new KeyInfo(getSubjectPublicKeyInfo());
    }

    /** SubjectPublicKeyInfo; e() = getEncoded. */
    public static final class KeyInfo {
        private final SubjectPublicKeyInfo info;

        KeyInfo(SubjectPublicKeyInfo info) {
            this.info = info;
        }

        public byte[] e() throws IOException {
            return info.getEncoded();
        }
    }
}
