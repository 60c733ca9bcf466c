// Stand-in for OkHttp 3's Cache (shrunk name n.c): a wrapper of the served okhttp3.Cache.
package n;

import java.io.File;

public final class c {
    final okhttp3.Cache a;

    public c(File directory, long maxSize) {
        this.a = new okhttp3.Cache(directory, maxSize);
    }
}
