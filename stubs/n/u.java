// Stand-in for OkHttp 3's Headers (shrunk name n.u): a wrapper of the served okhttp3.Headers.
package n;

public final class u {
    final okhttp3.Headers a;

    u(okhttp3.Headers headers) {
        this.a = headers;
    }

    /** get(name). */
    public String c(String name) {
        return this.a.get(name);
    }
}
