// Stand-in for the app's shrunk copy of BouncyCastle: JcaSimpleSignerInfoVerifierBuilder (served
// bcpkix-jdk18on). a(certificate) = build.
package p.a.c.t;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.SignerInformationVerifier;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.OperatorCreationException;

import java.security.cert.CertificateException;

public class a {
    public SignerInformationVerifier a(X509CertificateHolder certificate) throws p.a.i.f_2, CertificateException {
        try {
            return new JcaSimpleSignerInfoVerifierBuilder().setProvider(new BouncyCastleProvider()).build(certificate);
        } catch (OperatorCreationException e) {
            throw new p.a.i.f_2(e);
        }
    }
}
