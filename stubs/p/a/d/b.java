// Stand-in for the app's shrunk copy of BouncyCastle: BufferedBlockCipher (served bcprov-jdk18on).
// c = init, d = processBytes, a = doFinal.
package p.a.d;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;

public class b {
    protected final BufferedBlockCipher cipher;

    protected b(BufferedBlockCipher cipher) {
        this.cipher = cipher;
    }

    public void c(boolean forEncryption, p.a.d.o.d params) {
        cipher.init(forEncryption, params.parameters());
    }

    public int d(byte[] in, int inOff, int len, byte[] out, int outOff) {
        return cipher.processBytes(in, inOff, len, out, outOff);
    }

    public int a(byte[] out, int outOff) throws g_2 {
        try {
            return cipher.doFinal(out, outOff);
        } catch (InvalidCipherTextException e) {
            throw new g_2(e);
        }
    }
}
