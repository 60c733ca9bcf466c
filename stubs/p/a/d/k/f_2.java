// Stand-in for the app's shrunk copy of BouncyCastle: SHA256Digest (served bcprov-jdk18on).
// update(in, off, len), e() = getDigestSize, c(out, off) = doFinal.
package p.a.d.k;

import org.bouncycastle.crypto.digests.SHA256Digest;

public class f_2 {
    private final SHA256Digest digest = new SHA256Digest();

    public void update(byte[] in, int off, int len) {
        digest.update(in, off, len);
    }

    public int e() {
        return digest.getDigestSize();
    }

    public int c(byte[] out, int off) {
        return digest.doFinal(out, off);
    }
}
