// Stand-in for OkHttp 3's RequestBody (shrunk name n.d0): a wrapper of the served okhttp3.RequestBody.
package n;

public final class d0 {
    public final okhttp3.RequestBody a;

    d0(okhttp3.RequestBody body) {
        this.a = body;
    }

    /** create(MediaType, ByteString). */
    public static d0 create(x contentType, okio.ByteString content) {
        return new d0(okhttp3.RequestBody.create(contentType == null ? null : contentType.a, content));
    }
}
