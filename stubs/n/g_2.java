// Stand-in for OkHttp 3's CertificatePinner (shrunk name n.g_2): a wrapper of the served one.
package n;

public final class g_2 {
    final okhttp3.CertificatePinner a;

    g_2(okhttp3.CertificatePinner pinner) {
        this.a = pinner;
    }

    /** CertificatePinner.Builder. */
    public static final class a {
        private final okhttp3.CertificatePinner.Builder c = new okhttp3.CertificatePinner.Builder();

        /** add(pattern, pins...). */
        public a a(String pattern, String... pins) {
            this.c.add(pattern, pins);
            return this;
        }

        /** build(). */
        public g_2 b() {
            return new g_2(this.c.build());
        }
    }
}
