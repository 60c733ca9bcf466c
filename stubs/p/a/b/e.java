// Stand-in for the app's shrunk copy of BouncyCastle: X509CertificateHolder (served bcpkix-jdk18on).
package p.a.b;

import org.bouncycastle.cert.X509CertificateHolder;

public class e extends X509CertificateHolder {
    public e(X509CertificateHolder holder) {
        super(holder.toASN1Structure());
    }
}
