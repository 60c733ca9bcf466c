// Stand-in for OkHttp 3's MediaType (shrunk name n.x): a wrapper of the served okhttp3.MediaType.
package n;

public final class x {
    final okhttp3.MediaType a;

    x(okhttp3.MediaType type) {
        this.a = type;
    }

    /** get(String). */
    public static x c(String type) {
        return new x(okhttp3.MediaType.get(type));
    }

    /** parse(String): null when the text is no media type. */
    public static x d(String type) {
        okhttp3.MediaType parsed = okhttp3.MediaType.parse(type);
        return parsed == null ? null : new x(parsed);
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
