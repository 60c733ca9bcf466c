// Stand-in for OkHttp 3's Request (shrunk name n.c0): a wrapper of the served okhttp3.Request.
package n;

public final class c0 {
    final okhttp3.Request a;

    public c0(okhttp3.Request request) {
        this.a = request;
    }

    /** The served request. */
    public okhttp3.Request i() {
        return this.a;
    }

    /** newBuilder(). */
    public a h() {
        return new a(this.a.newBuilder());
    }

    /** Request.Builder. */
    public static final class a {
        private final okhttp3.Request.Builder c;

        public a() {
            this(new okhttp3.Request.Builder());
        }

        a(okhttp3.Request.Builder builder) {
            this.c = builder;
        }

        /** addHeader(name, value). */
        public a a(String name, String value) {
            this.c.addHeader(name, value);
            return this;
        }

        /** url(String). */
        public a l(String url) {
            this.c.url(url);
            return this;
        }

        /** build(). */
        public c0 b() {
            return new c0(this.c.build());
        }
    }
}
