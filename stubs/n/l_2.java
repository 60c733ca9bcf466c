// Stand-in for OkHttp 3's ConnectionSpec (shrunk name n.l_2): a wrapper of okhttp3.ConnectionSpec;
// g MODERN_TLS, h CLEARTEXT, i COMPATIBLE_TLS; n.l_2.a stands for its Builder.
package n;

public final class l_2 {
    public static final l_2 g = new l_2(okhttp3.ConnectionSpec.MODERN_TLS);
    public static final l_2 h = new l_2(okhttp3.ConnectionSpec.CLEARTEXT);
    public static final l_2 i = new l_2(okhttp3.ConnectionSpec.COMPATIBLE_TLS);

    final okhttp3.ConnectionSpec a;

    l_2(okhttp3.ConnectionSpec spec) {
        this.a = spec;
    }

    public static final class a {
        private final okhttp3.ConnectionSpec.Builder b;

        public a(l_2 spec) {
            this.b = new okhttp3.ConnectionSpec.Builder(spec.a);
        }

        /** tlsVersions. */
        public a f(h0[] versions) {
            okhttp3.TlsVersion[] served = new okhttp3.TlsVersion[versions.length];
            for (int k = 0; k < versions.length; k++) served[k] = versions[k].a;
            this.b.tlsVersions(served);
            return this;
        }

        /** build(). */
        public l_2 a() {
            return new l_2(this.b.build());
        }
    }
}
