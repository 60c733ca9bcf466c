// Stand-in for Okio's Buffer (shrunk name o.f_2): a wrapper of the served okio.Buffer.
package o;

import java.io.OutputStream;

public final class f_2 {
    public final okio.Buffer a = new okio.Buffer();

    /** outputStream(). */
    public OutputStream n0() {
        return a.outputStream();
    }

    /** readByteString(). */
    public okio.ByteString g0() {
        return a.readByteString();
    }
}
