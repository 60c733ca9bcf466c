// Stand-in for the app's shrunk copy of BouncyCastle: KeyParameter (served bcprov-jdk18on).
package p.a.d.o;

import org.bouncycastle.crypto.params.KeyParameter;

public class c {
    final KeyParameter key;

    public c(byte[] key) {
        this.key = new KeyParameter(key);
    }
}
