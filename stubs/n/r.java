// Stand-in for OkHttp 3's FormBody (shrunk name n.r); r.a hands on to okhttp3.FormBody.Builder.
package n;

public final class r {
    private r() {
    }

    /** FormBody.Builder. */
    public static final class a {
        private final okhttp3.FormBody.Builder b = new okhttp3.FormBody.Builder();

        /** add(name, value). */
        public a a(String name, String value) {
            this.b.add(name, value);
            return this;
        }

        /** build(). */
        public okhttp3.FormBody c() {
            return this.b.build();
        }
    }
}
