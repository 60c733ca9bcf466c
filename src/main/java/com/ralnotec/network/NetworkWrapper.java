/*
 * Builds one Retrofit instance at construction from the values a caller gathers in Builder through
 * chained setters and then build(). The OkHttp client gets connect, read and write timeouts, an
 * optional disk cache, an application interceptor that stamps the configured headers onto each
 * request, optional certificate pins and the registered network interceptors. Retrofit then pairs
 * that client with the base URL, a Gson converter and two call adapters. The builder is read only
 * at construction, so changing it afterwards does not touch a client already built.
 */
package com.ralnotec.network;

import android.content.Context;

import com.ralnotec.network.model.CertificateModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A Retrofit client on OkHttp set up as its builder says: base URL, response cache, headers added to every request,
 * pinned certificates, timeouts and network interceptors; Gson bodies and RxJava 2 calls.
 */
public class NetworkWrapper {
    private final Retrofit retrofit;

    private NetworkWrapper(Builder b) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(b.connectTimeout, b.connectUnit)
                .readTimeout(b.readTimeout, b.readUnit)
                .writeTimeout(b.writeTimeout, b.writeUnit);
        // A cache exists only for a size above zero, and the default is 0; it lives in an "http"
        // folder under the app's cache directory, so the context must be non-null whenever a size
        // is set.
        if (b.cacheSize > 0) client.cache(new Cache(new File(b.context.getCacheDir(), "http"), b.cacheSize));
        // Copied so that later changes to the builder's map cannot reach this client's requests.
        final Map<String, String> headers = new HashMap<>(b.headers);
        if (!headers.isEmpty()) {
            // An application interceptor, so it runs once per call, before the network
            // interceptors added below.
            client.addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    // header() replaces any value of the same name already on the request, and
                    // null values are skipped: for example {A=1, B=null} adds only A.
                    if (h.getValue() != null) request.header(h.getKey(), h.getValue());
                }
                return chain.proceed(request.build());
            });
        }
        // Pinning is switched on only when at least one pin was given.
        if (!b.certificates.isEmpty()) {
            CertificatePinner.Builder pinner = new CertificatePinner.Builder();
            for (CertificateModel c : b.certificates) pinner.add(c.pattern, c.certificateHash);
            client.certificatePinner(pinner.build());
        }
        // Added in registration order, which is the order in which they run.
        for (Interceptor i : b.networkInterceptors) client.addNetworkInterceptor(i);
        // Retrofit throws on a null base URL, so setBaseUrl must be called before build; of the
        // two call adapters, the first one that accepts a service method's return type is used.
        retrofit = new Retrofit.Builder()
                .baseUrl(b.baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(j.d.ObservableCallAdapterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public static class Builder {
        private final Context context;
        private String baseUrl;
        private long cacheSize;
        private boolean debuggable;
        private final Map<String, String> headers = new HashMap<>();
        private final List<CertificateModel> certificates = new ArrayList<>();
        private final List<Interceptor> networkInterceptors = new ArrayList<>();
        /**
         * Each timeout defaults to 10 seconds until its setter is called.
         */
        private long connectTimeout = 10;
        private TimeUnit connectUnit = TimeUnit.SECONDS;
        private long readTimeout = 10;
        private TimeUnit readUnit = TimeUnit.SECONDS;
        private long writeTimeout = 10;
        private TimeUnit writeUnit = TimeUnit.SECONDS;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setCacheSize(long cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        /**
         * Merges into the map already held, so a key given twice keeps the later value.
         */
        public Builder setHeadersBuilder(Map<String, String> headers) {
            this.headers.putAll(headers);
            return this;
        }

        /**
         * Appends, so repeated calls add to the pins already given.
         */
        public Builder setCertificates(List<CertificateModel> certificates) {
            this.certificates.addAll(certificates);
            return this;
        }

        public Builder setConnectTimeout(long timeout, TimeUnit unit) {
            connectTimeout = timeout;
            connectUnit = unit;
            return this;
        }

        public Builder setReadTimeout(long timeout, TimeUnit unit) {
            readTimeout = timeout;
            readUnit = unit;
            return this;
        }

        public Builder setWriteTimeout(long timeout, TimeUnit unit) {
            writeTimeout = timeout;
            writeUnit = unit;
            return this;
        }

        /**
         * Null is ignored.
         */
        public Builder addNetworkInterceptor(Interceptor interceptor) {
            if (interceptor != null) networkInterceptors.add(interceptor);
            return this;
        }

        /** The app's shrunk OkHttp interceptors (n.v) hand on to OkHttp's. */
        public Builder addNetworkInterceptor(n.v interceptor) {
            // Null is ignored here as well.
            if (interceptor != null) networkInterceptors.add(n.v.b(interceptor));
            return this;
        }

        /**
         * Each call builds a new client from the builder's current values.
         */
        public NetworkWrapper build() {
            return new NetworkWrapper(this);
        }
    }
}
