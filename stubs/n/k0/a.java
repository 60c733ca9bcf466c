// Stand-in for OkHttp 3's HttpLoggingInterceptor (shrunk name n.k0.a; the logging-interceptor
// artifact is not on the build path): logs request and response lines, plus headers at HEADERS/BODY.
package n.k0;

import java.io.IOException;

import n.c0;
import n.e0;
import n.v;

public final class a implements v {
    /** HttpLoggingInterceptor.Logger. */
    public interface b {
        void log(String message);
    }

    /** HttpLoggingInterceptor.Level. */
    public enum a_2 { NONE, BASIC, HEADERS, BODY }

    private final b logger;
    private volatile a_2 level = a_2.NONE;

    public a() {
        this(message -> android.util.Log.i("OkHttp", message));
    }

    public a(b logger) {
        this.logger = logger;
    }

    /** setLevel. */
    public n.k0.a d(a_2 level) {
        this.level = level;
        return this;
    }

    /** setLevel (the form another caller uses). */
    public void b(a_2 level) {
        d(level);
    }

    @Override
    public e0 intercept(v.a chain) throws IOException {
        c0 request = chain.request();
        if (level == a_2.NONE) {
            return chain.proceed(request);
        }
        okhttp3.Request raw = c0Raw(request);
        logger.log("--> " + raw.method() + " " + raw.url());
        if (level != a_2.BASIC) {
            logger.log(raw.headers().toString());
        }
        e0 response = chain.proceed(request);
        logger.log("<-- " + response.j() + " " + raw.url());
        return response;
    }

    private static okhttp3.Request c0Raw(c0 request) {
        return request.i();
    }
}
