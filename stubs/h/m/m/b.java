// Stand-in for the app's shrunk copy of a library I/O helper: closes quietly.
package h.m.m;

import java.io.Closeable;
import java.io.IOException;

public final class b {
    private b() {
    }

    public static void c(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // quiet by design
        }
    }
}
