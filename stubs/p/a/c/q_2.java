// Stand-in for the app's shrunk copy of BouncyCastle: SignerInformation (served bcpkix-jdk18on).
// e() = getSID, k(verifier) = verify.
package p.a.c;

import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.SignerId;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationVerifier;

public class q_2 {
    private final SignerInformation signer;

    q_2(SignerInformation signer) {
        this.signer = signer;
    }

    public SignerId e() {
        return signer.getSID();
    }

    public boolean k(SignerInformationVerifier verifier) throws b {
        try {
            return signer.verify(verifier);
        } catch (CMSException e) {
            throw new b("Signature check failed", e);
        }
    }
}
