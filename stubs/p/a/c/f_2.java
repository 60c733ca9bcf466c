// Stand-in for the app's shrunk copy of BouncyCastle: CMSSignedData (a JAR signature block over its
// signature file), handed on to the served bcpkix-jdk18on. a() = getCertificates, b() = getSignedContent,
// d() = getSignerInfos.
package p.a.c;

import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;

import java.util.ArrayList;
import java.util.Collection;

public class f_2 {
    private final CMSSignedData data;

    public f_2(d signedContent, byte[] block) throws b {
        try {
            data = new CMSSignedData(signedContent, block);
        } catch (CMSException | RuntimeException e) {
            throw new b("Invalid signature block", e);
        }
    }

    public f_2(java.io.InputStream in) throws b {
        try {
            data = new CMSSignedData(in);
        } catch (CMSException | RuntimeException e) {
            throw new b("Invalid signed data", e);
        }
    }

    /** getSignedContent */
    public org.bouncycastle.cms.CMSTypedData b() {
        return data.getSignedContent();
    }

    public p.a.l.g_2 a() {
        return new p.a.l.g_2(data.getCertificates());
    }

    public Signers d() {
        return new Signers();
    }

    /** SignerInformationStore: a() = getSigners. */
    public final class Signers {
        public Collection<q_2> a() {
            Collection<q_2> signers = new ArrayList<>();
            for (SignerInformation signer : data.getSignerInfos().getSigners()) {
                signers.add(new q_2(signer));
            }
            return signers;
        }
    }
}
