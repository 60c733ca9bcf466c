// Stand-in for the app's shrunk copy of BouncyCastle: PaddedBufferedBlockCipher (PKCS7 padding; served bcprov-jdk18on).
package p.a.d.n;

import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;

public class c extends p.a.d.b {
    public c(p.a.d.a blockCipher) {
        super(new PaddedBufferedBlockCipher(blockCipher.cipher()));
    }
}
