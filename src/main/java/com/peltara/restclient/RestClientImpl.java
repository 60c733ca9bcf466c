/*
 * Sends requests to discovered services through OkHttp, adding load-shed checks, auth tokens and a
 * single auth retry. RestClientBuilder assembles two OkHttp clients that share one connection
 * pool, one with the HTTP cache and one without. It then wires a discovery client, a token manager
 * and a response parser around a shared load-shed registry. execute resolves a service's base URL
 * and auth URL from discovery, attaches a token and dispatches with the request's retry policy.
 * After a 401 it retries once with a fresh token, then converts the result into a
 * LookoutRestResponse.
 */
package com.peltara.restclient;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.peltara.restclient.auth.AuthToken;
import com.peltara.restclient.auth.NoAuthToken;
import com.peltara.restclient.discovery.DiscoveryEndpointData;
import com.peltara.restclient.discovery.DiscoveryFactory;
import com.peltara.restclient.discovery.DiscoveryInfo;
import com.peltara.restclient.internal.AuthTokenManager;
import com.peltara.restclient.internal.AuthTokenStore;
import com.peltara.restclient.internal.DiscoveryClient;
import com.peltara.restclient.transport.GzipInterceptor;
import com.peltara.restclient.transport.RequestBuilder;
import com.peltara.restclient.transport.RequestDispatcher;
import com.peltara.restclient.transport.ResponseParser;
import com.peltara.restclient.transport.TlsConfig;
import com.peltara.restclient.transport.UserAgentInterceptor;
import com.peltara.restclient.loadshed.LoadShedException;
import com.peltara.restclient.loadshed.LoadShedRegistry;
import com.peltara.restclient.pinning.CertificatePinning;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/** Default rest client.
 * <p>Discovery, auth, retry, caching, and loadshed are automatic and encapsulated.</p>
 * <p>The external dependencies are:</p><ul>
 * <li>{@link Context Android Context}</li>
 * <li>{@link AuthToken}</li>
 * <li>{@link DiscoveryFactory}</li></ul>
 */

public class RestClientImpl implements RestClient {
    private static final h.m.l.a.b LOG = h.m.l.a.c.g(RestClientImpl.class);

    /**
     * Static, so every client built by any builder in the process reuses the same pool, which
     * keeps at most 20 idle connections alive for five minutes each.
     */
    private static final ConnectionPool CONNECTION_POOL = new ConnectionPool(20, 5L, TimeUnit.MINUTES);

    /**
     * Carries the builder's response cache when one was set; it serves requests that ask to be
     * cached and is also handed to discovery.
     */
    private final OkHttpClient cachingHttpClient;
    /**
     * Has the same configuration as the caching client but with the cache removed; it is the very
     * same instance as the caching client when no cache was configured.
     */
    private final OkHttpClient httpClient;
    /**
     * Shared with the response parser; execute refuses a named service while this registry reports
     * time remaining for it.
     */
    private final LoadShedRegistry serviceStatus;
    private final DiscoveryClient discoveryClient;
    private final AuthTokenManager authTokens;
    private final ResponseParser responseConverter;
    private final boolean logging;
    private final RequestDispatcher executor;

    RestClientImpl(
        OkHttpClient cachingHttpClient,
        OkHttpClient httpClient,
        LoadShedRegistry serviceStatus,
        DiscoveryClient discoveryClient,
        AuthTokenManager authTokens,
        ResponseParser responseConverter,
        boolean logging) {
        this(
            cachingHttpClient,
            httpClient,
            serviceStatus,
            discoveryClient,
            authTokens,
            responseConverter,
            logging,
            new RequestBuilder(),
            new RequestDispatcher(),
            new ConfigMarker());
    }

    private RestClientImpl(
        OkHttpClient cachingHttpClient,
        OkHttpClient httpClient,
        LoadShedRegistry serviceStatus,
        DiscoveryClient discoveryClient,
        AuthTokenManager authTokens,
        ResponseParser responseConverter,
        boolean logging,
        RequestBuilder requestBuilder,
        RequestDispatcher executor,
        ConfigMarker configMarker) {
        this.cachingHttpClient = cachingHttpClient;
        this.httpClient = httpClient;
        this.serviceStatus = serviceStatus;
        this.discoveryClient = discoveryClient;
        this.authTokens = authTokens;
        this.responseConverter = responseConverter;
        this.logging = logging;
        this.executor = executor;
    }

    private void logIfEnabled(Object object, String logTag) {
        if (!logging) {
            return;
        }
        logDebug(object, logTag);
    }

    private static void logDebug(Object object, String logTag) {
        // Splits the text into chunks of at most 512 characters
        final String[] bTask = h.m.g.c.c.e(object.toString(), 512);
        for (String chunk : bTask) {
        }
    }

    @Override
    public LookoutRestResponse execute(LookoutRestRequest request, long timeoutMs) throws LookoutRestException, LoadShedException {
        logIfEnabled(request, "sending rest-client request: ");
        String serviceName = request.getServiceName();
        // Picks the cached or uncached client for each request. A non-zero timeout then derives a
        // copy that keeps the chosen client's settings and pool and overrides only the read
        // timeout; for example, 5000 gives a five-second read timeout.
        OkHttpClient client = request.shouldCache() ? cachingHttpClient : httpClient;
        if (timeoutMs != 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            builder.readTimeout(timeoutMs, TimeUnit.MILLISECONDS);
            client = builder.build();
        }

        // Requests without a service name skip load shed, discovery and auth entirely, and their
        // base URL is not changed here.
        if (request.getServiceName() != null) {
            long timeRemaining = serviceStatus.getRemainingTime(serviceName);
            // Any positive remaining time fails fast without touching the network, and the message
            // reports the wait in milliseconds.
            if (timeRemaining > 0) {
                throw new LoadShedException(serviceStatus.getPolicy(serviceName),
                    "Service " + serviceName + " unavailable. Try again after " + timeRemaining + " ms.");
            }

            DiscoveryEndpointData endpointData = discoveryClient.getEndpointData(serviceName);
            // Done before buildRequest is called below, because buildRequest reads this request
            // object.
            request.setBaseUrl(endpointData.baseUrl);

            // tell the auth token manager to get us an auth token to use in the request if necessary
            if ((endpointData.authUrl != null) && (!request.omitAuthToken())) {
                // No token is requested for endpoints without an auth URL or for requests that opt
                // out of auth.
                String authToken = authTokens.fetchToken(endpointData.authUrl);
                request.putHeader("Auth-Token", authToken);
            }
        }

        Request httpRequest = RequestBuilder.buildRequest(request);
        Response rosResponse = executor.dispatch2(
            client,
            httpRequest,
            request.getRetryPolicy(),
            serviceName != null ? serviceName : "unused");

        // Retries at most once: only a 401 on a named service that did not opt out of auth
        // triggers it, and the second response is parsed whatever its code.
        if (rosResponse.code() == 401 && serviceName != null && !request.omitAuthToken()) {
            // auth token may have expired so refresh and try one more time
            RetryPolicy retryPolicy = request.getRetryPolicy();
            // Discovery is consulted again to get the auth URL; if there is none, the 401 response
            // is parsed as it is.
            DiscoveryEndpointData endpointData = discoveryClient.getEndpointData(serviceName);
            String authUrl = endpointData.authUrl;
            if (authUrl != null) {
                // The first response's body is closed before resending so that its connection is
                // released.
                if (rosResponse.body() != null) {
                    rosResponse.body().close();
                }
                // The rejected token is invalidated before a replacement is fetched.
                authTokens.invalidate(authUrl);
                String authToken = authTokens.fetchToken(authUrl);
                Request.Builder newBuilder = httpRequest.newBuilder();
                // header replaces the earlier Auth-Token value rather than adding a second one.
                newBuilder.header("Auth-Token", authToken);
                rosResponse = executor.dispatch2(client, newBuilder.build(), retryPolicy, serviceName);
            }
        }
        // The service name, which may be null, is passed to the parser along with the raw
        // response.
        LookoutRestResponse response = responseConverter.parse(rosResponse, serviceName);
        logIfEnabled(response, "received rest-client response: ");
        return response;
    }

    @Override
    public LookoutRestResponse executeDefault(LookoutRestRequest request) throws LookoutRestException, LoadShedException {
        // A timeout of zero keeps the chosen client's default read timeout.
        return execute(request, 0);
    }

    @Override
    public boolean isAvailable() {
        // Availability depends only on whether the token manager's provider is ready.
        return authTokens.tokenProvider.isReady();
    }

    static final class BuilderMarker {}

    static final class ConfigMarker {}

    /**
     * Collects configuration and builds a fully wired RestClientImpl; each build call creates new
     * OkHttp clients, a new discovery client and a new token manager, and shares only the static
     * connection pool.
     */
    public static class RestClientBuilder {
        final Context context;
        final AuthToken networkConfig;
        final DiscoveryFactory discoveryFactory;

        /**
         * Starts empty and is passed to the discovery client at build time.
         */
        private Map<String, DiscoveryEndpointData> discoveryData;
        /**
         * Null unless setCache was called, in which case build produces separate caching and
         * non-caching clients.
         */
        private Cache cache;
        private boolean debugMode;
        private CertificatePinner certificatePinner;
        private String discoveryUrl;
        private AvailabilityGate authListener;
        private boolean loggingEnabled;
        private String serviceKey;
        private boolean clearOnBuild;
        private RefreshCallback callback;

        public RestClientBuilder(
                Context context,
                AuthToken networkConfig,
                DiscoveryFactory discoveryFactory,
                AvailabilityGate availabilityGate,
                RefreshCallback callback) {
            this(context, networkConfig, discoveryFactory, new BuilderMarker(), availabilityGate, callback);
        }

        private RestClientBuilder(Context context,
                                  AuthToken networkConfig,
                                  DiscoveryFactory discoveryFactory,
                            BuilderMarker builderMarker,
                                  AvailabilityGate authListener,
                                  RefreshCallback callback
        ) {
            // Defaults are debug mode off, a fixed discovery URL, no preset discovery data and a
            // certificate pinner from CertificatePinning.
            this.debugMode = false;
            this.discoveryUrl = "https://discovery.example/api/v1";
            this.context = context;
            this.networkConfig = networkConfig;
            this.discoveryFactory = discoveryFactory;
            this.discoveryData = Collections.emptyMap();
            this.certificatePinner = new CertificatePinning().buildPinner();
            this.authListener = authListener;
            this.callback = callback;
        }

        public RestClientImpl build() {
            PackageInfo packageInfo = null;
            int versionCode = 0;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                LOG.warn("Couldn't get package info", e);
            }

            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(this.cache);

            TlsConfig tlsConfig = new TlsConfig();
            boolean debug = this.debugMode;
            // On platforms before Lollipop a TLS 1.2 socket factory is installed; if that fails,
            // the error is logged and the builder keeps its default socket factory.
            if (!tlsConfig.networkProvider.isLollipopOrLater()) {
                try {
                    builder.sslSocketFactory(new TlsConfig.Tls12SocketFactory(TlsConfig.TLS_VERSIONS),
                        TlsConfig.defaultTrustManager());
                } catch (Exception e) {
                    TlsConfig.LOG.error("Unable to install TLS1.2 socket factory", e);
                }
            }
            // Modern TLS settings are applied only outside debug mode.
            if (!debug) {
                TlsConfig.enableModernTls(builder);
            }

            // Connect, read and write timeouts are 10 seconds below API 23 and 60 seconds from API
            // 23 on; a per-request timeout in execute overrides only the read timeout.
            long timeoutSeconds = Build.VERSION.SDK_INT < 23 ? 10L : 60L;
            builder
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS);

            // A null pinner leaves certificate pinning off.
            if (certificatePinner != null) {
                builder.certificatePinner(certificatePinner);
            }

            // Application interceptors run in the order they are added: user agent first, then
            // gzip.
            builder
                .addInterceptor(new UserAgentInterceptor(context))
                .addInterceptor(new GzipInterceptor());

            builder.addNetworkInterceptor(n.v.b(new PassThroughInterceptor()));

            if (loggingEnabled) {
                HttpLoggingInterceptor.Logger logger = new HttpLoggingInterceptor.Logger() {
                    @Override
                    public final void log(@NonNull String str) {
                        // messages are discarded
                    }
                };
                builder.addInterceptor(new HttpLoggingInterceptor(logger));
            }

            builder.connectionPool(CONNECTION_POOL);

            // Built once with the cache and then copied without it, so both clients share
            // interceptors, timeouts, TLS setup and the pool.
            OkHttpClient cachingClient = builder.build();
            OkHttpClient okHttpClient;
            if (cache != null) {
                OkHttpClient.Builder newBuilder = cachingClient.newBuilder();
                newBuilder.cache(null);
                okHttpClient = newBuilder.build();
            } else {
                okHttpClient = cachingClient;
            }

            LoadShedRegistry loadshedService = new LoadShedRegistry();
            DiscoveryInfo.DiscoveryInfoBuilder infoBuilder = DiscoveryInfo.builder();
            infoBuilder.setDiscoveryUrl(discoveryUrl);
            infoBuilder.setServiceKey(serviceKey);
            // Discovery uses the caching client, while the token manager below gets the uncached
            // one.
            DiscoveryClient discoveryClient = new DiscoveryClient(cachingClient, context, discoveryData, discoveryFactory, debugMode, infoBuilder.build());
            if (clearOnBuild) {
                discoveryClient.prefs.getEditor().remove("discovery_data").apply();
            }
            // The same load-shed registry goes to the parser and to the client, whose execute
            // checks it before each named request.
            ResponseParser responseParser = new ResponseParser(loadshedService);
            AuthTokenManager authTokenManager = new AuthTokenManager(networkConfig, discoveryClient, okHttpClient, responseParser, new AuthTokenStore(context), authListener, callback);
            return new RestClientImpl(cachingClient, okHttpClient, loadshedService, discoveryClient, authTokenManager, responseParser, loggingEnabled);
        }

        public RestClientBuilder setServiceKey(String serviceKey) {
            this.serviceKey = serviceKey;
            return this;
        }

        public RestClientBuilder setLoggingEnabled(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }

        /** Sets the HTTP response cache.
         * @param cacheDirectory the cache directory
         * @param cacheSize the cache size
         */
        public RestClientBuilder setCache(File cacheDirectory, int cacheSize) {
            // The size is widened to long, and OkHttp takes it as the maximum cache size in bytes.
            this.cache = new Cache(cacheDirectory, (long) cacheSize);
            return this;
        }

        public RestClientBuilder setDiscoveryUrl(String discoveryUrl) {
            this.discoveryUrl = discoveryUrl;
            return this;
        }
    }

    /**
     * Builder for services that need no authentication: it supplies a NoAuthToken and no refresh
     * callback.
     */
    public static class DefaultRestClientBuilder extends RestClientBuilder {
        public DefaultRestClientBuilder(
                Context context, DiscoveryFactory discoveryFactory, AvailabilityGate availabilityGate) {
            super(context, new NoAuthToken(), discoveryFactory, availabilityGate, null);
        }
    }
}
