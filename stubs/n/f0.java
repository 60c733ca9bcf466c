// Stand-in for OkHttp 3's ResponseBody (shrunk name n.f0); b(ResponseBody) wraps the served one.
package n;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public abstract class f0 implements Closeable {
    public abstract x contentType();

    public abstract long contentLength();

    public abstract InputStream byteStream();

    /**
     * Unlike OkHttp, whose charStream caches one reader and skips a byte-order mark, this stub
     * builds a new UTF-8-defaulted reader on every call and keeps any byte-order mark as text.
     */
    public Reader charStream() {
        x type = contentType();
        Charset charset = type == null ? null : type.a.charset();
        return new InputStreamReader(byteStream(), charset == null ? Charset.forName("UTF-8") : charset);
    }

    @Override
    public void close() throws IOException {
        byteStream().close();
    }

    /** Wraps a served okhttp3.ResponseBody. */
    public static f0 b(final okhttp3.ResponseBody body) {
        return new f0() {
            @Override
            public x contentType() {
                okhttp3.MediaType type = body.contentType();
                return type == null ? null : new x(type);
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public InputStream byteStream() {
                return body.byteStream();
            }

            @Override
            public void close() {
                body.close();
            }
        };
    }
}
