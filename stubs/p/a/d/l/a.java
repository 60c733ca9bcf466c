// Stand-in for the app's shrunk copy of BouncyCastle: AESEngine (served bcprov-jdk18on). c() = getBlockSize.
package p.a.d.l;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.AESEngine;

public class a implements p.a.d.a {
    @SuppressWarnings("deprecation")
    private final BlockCipher cipher = new AESEngine();

    public int c() {
        return cipher.getBlockSize();
    }

    @Override
    public BlockCipher cipher() {
        return cipher;
    }
}
