// Stand-in for the app's shrunk copy of BouncyCastle: CBCBlockCipher (served bcprov-jdk18on).
package p.a.d.m;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.modes.CBCBlockCipher;

public class a implements p.a.d.a {
    private final BlockCipher cipher;

    @SuppressWarnings("deprecation")
    public a(p.a.d.a blockCipher) {
        cipher = new CBCBlockCipher(blockCipher.cipher());
    }

    @Override
    public BlockCipher cipher() {
        return cipher;
    }
}
