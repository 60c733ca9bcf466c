// Stand-in for the app's shrunk copy of BouncyCastle: BCStyle (served bcprov-jdk18on); L = INSTANCE.
package p.a.a.q2.e;

import org.bouncycastle.asn1.x500.style.BCStyle;

public class b implements p.a.a.q2.d {
    public static final p.a.a.q2.d L = new b();

    @Override
    public boolean a(p.a.a.q2.c x, p.a.a.q2.c y) {
        return BCStyle.INSTANCE.areEqual(x, y);
    }
}
