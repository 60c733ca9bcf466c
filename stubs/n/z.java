// Stand-in for OkHttp 3's OkHttpClient (shrunk name n.z): a wrapper of the served okhttp3.OkHttpClient;
// n.z.b stands for OkHttpClient.Builder.
package n;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class z {
    public final okhttp3.OkHttpClient a;

    z(okhttp3.OkHttpClient client) {
        this.a = client;
    }

    /** newWebSocket(request, listener). */
    public i0 w(c0 request, j0 listener) {
        i0[] holder = new i0[1];
        okhttp3.WebSocket socket = this.a.newWebSocket(request.i(), listener.a(holder));
        synchronized (holder) {
            if (holder[0] == null) holder[0] = new i0(socket);
        }
        return holder[0];
    }

    /** newBuilder(). */
    public b u() {
        return new b(this.a.newBuilder());
    }

    /** OkHttpClient.Builder. */
    public static final class b {
        final okhttp3.OkHttpClient.Builder c;

        public b() {
            this(new okhttp3.OkHttpClient.Builder());
        }

        b(okhttp3.OkHttpClient.Builder builder) {
            this.c = builder;
        }

        /** addInterceptor. */
        public b a(v interceptor) {
            this.c.addInterceptor(v.b(interceptor));
            return this;
        }

        /** addNetworkInterceptor. */
        public b b(v interceptor) {
            this.c.addNetworkInterceptor(v.b(interceptor));
            return this;
        }

        /** build(). */
        public z c() {
            return new z(this.c.build());
        }

        /** certificatePinner. */
        public b f(g_2 pinner) {
            this.c.certificatePinner(pinner.a);
            return this;
        }

        /** connectTimeout. */
        public b g(long timeout, TimeUnit unit) {
            this.c.connectTimeout(timeout, unit);
            return this;
        }

        /** connectionSpecs. */
        public b i(java.util.List<l_2> specs) {
            java.util.List<okhttp3.ConnectionSpec> served = new java.util.ArrayList<>();
            for (l_2 spec : specs) served.add(spec.a);
            this.c.connectionSpecs(served);
            return this;
        }

        /** cookieJar. */
        public b j(w cookieJar) {
            this.c.cookieJar(cookieJar);
            return this;
        }

        /** followRedirects. */
        public b n(boolean follow) {
            this.c.followRedirects(follow);
            return this;
        }

        /** followSslRedirects. */
        public b o(boolean follow) {
            this.c.followSslRedirects(follow);
            return this;
        }

        /** pingInterval. */
        public b s(long interval, TimeUnit unit) {
            this.c.pingInterval(interval, unit);
            return this;
        }

        /** readTimeout. */
        public b v(long timeout, TimeUnit unit) {
            this.c.readTimeout(timeout, unit);
            return this;
        }

        /** retryOnConnectionFailure. */
        public b w(boolean retry) {
            this.c.retryOnConnectionFailure(retry);
            return this;
        }

        /** sslSocketFactory(factory, trustManager). */
        public b A(SSLSocketFactory factory, X509TrustManager trustManager) {
            this.c.sslSocketFactory(factory, trustManager);
            return this;
        }

        /** cache. */
        public b d(c cache) {
            this.c.cache(cache.a);
            return this;
        }

        /** writeTimeout. */
        public b B(long timeout, TimeUnit unit) {
            this.c.writeTimeout(timeout, unit);
            return this;
        }
    }
}
