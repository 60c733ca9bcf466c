// Stand-in for OkHttp 3's Response (shrunk name n.e0): a wrapper of the served okhttp3.Response.
package n;

public final class e0 {
    final okhttp3.Response a;

    public e0(okhttp3.Response response) {
        this.a = response;
    }

    /** body(). */
    public f0 a() {
        okhttp3.ResponseBody body = this.a.body();
        return body == null ? null : f0.b(body);
    }

    /** code(). */
    public int j() {
        return this.a.code();
    }

    /** headers(). */
    public u w() {
        return new u(this.a.headers());
    }

    /** networkResponse(). */
    public e0 U() {
        return this.a.networkResponse() == null ? null : new e0(this.a.networkResponse());
    }

    /** cacheResponse(). */
    public e0 c() {
        return this.a.cacheResponse() == null ? null : new e0(this.a.cacheResponse());
    }
}
