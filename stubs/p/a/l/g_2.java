// Stand-in for the app's shrunk copy of BouncyCastle: Store of certificates (served bcprov-jdk18on).
// a(selector) = getMatches (null selects all).
package p.a.l;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.util.Selector;
import org.bouncycastle.util.Store;

import java.util.ArrayList;
import java.util.Collection;

public class g_2 {
    private final Store<X509CertificateHolder> store;

    public g_2(Store<X509CertificateHolder> store) {
        this.store = store;
    }

    public Collection<p.a.b.e> a(Selector<X509CertificateHolder> selector) {
        Collection<p.a.b.e> found = new ArrayList<>();
        for (X509CertificateHolder holder : store.getMatches(selector)) {
            found.add(new p.a.b.e(holder));
        }
        return found;
    }
}
