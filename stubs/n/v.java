// Stand-in for OkHttp 3's Interceptor (shrunk name n.v); n.v.a stands for Interceptor.Chain.
// Hands on to okhttp3.Interceptor through b(v).
package n;

import java.io.IOException;

public interface v {
    e0 intercept(a chain) throws IOException;

    /** Interceptor.Chain. */
    interface a {
        c0 request();

        e0 proceed(c0 request) throws IOException;
    }

    /** Adapts a v to the served okhttp3.Interceptor. */
    static okhttp3.Interceptor b(final v interceptor) {
        return chain -> interceptor.intercept(new a() {
            @Override
            public c0 request() {
                return new c0(chain.request());
            }

            @Override
            public e0 proceed(c0 request) throws IOException {
                return new e0(chain.proceed(request.a));
            }
        }).a;
    }
}
