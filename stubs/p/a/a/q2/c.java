// Stand-in for the app's shrunk copy of BouncyCastle: X500Name (served bcprov-jdk18on). g(o) = getInstance.
package p.a.a.q2;

import org.bouncycastle.asn1.x500.X500Name;

public class c extends X500Name {
    private c(X500Name name) {
        super(name.getRDNs());
    }

    public static c g(Object encoded) {
        return new c(X500Name.getInstance(encoded));
    }
}
