// Stand-in for the app's shrunk copy of BouncyCastle: the BouncyCastle security provider ("BC"), with
// the algorithms of the served org.bouncycastle:bcprov-jdk18on provider (which is final, so copied).
package p.a.f.a;

import java.security.Provider;

public class a extends Provider {
    public a() {
        super("BC", "1.86", "BouncyCastle Security Provider");
        putAll(new org.bouncycastle.jce.provider.BouncyCastleProvider());
    }
}
