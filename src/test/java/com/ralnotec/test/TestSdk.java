package com.ralnotec.test;

import android.app.Application;

import com.ralnotec.provider_sdk.provider.NucleiSdkBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/**
 * Brings the SDK up on this test's application as the host does (ApplicationiMobile.initNucleiSdk).
 * The SDK (and its TrustKit pinning) refuse a second init in one process, so the previous test's
 * instances are dropped first.
 */
public final class TestSdk {
    private TestSdk() {
    }

    public static NucleiSDK init() {
        return init(null);
    }

    /**
     * With a back end on this machine's port: the SDK's test-internal set-up (environment 0, plain-text gRPC to the
     * partner host), whose host name resolves to that port here.
     */
    public static NucleiSDK init(int backEndPort) {
        port = backEndPort;
        return init("localhost.home.arpa");
    }

    /**
     * As above, with the partner's REST services (the API host's api/ path) at this machine's restPort.
     */
    public static NucleiSDK init(int backEndPort, int restPort) {
        port = backEndPort;
        return init("localhost.home.arpa/", restPort);
    }

    // The SDK's REST calls go to http://localhost.home.arpa/api/ (test-internal); OkHttp asks the default proxy
    // selector for the route, which sends that host to the REST service's port on this machine.
    private static void routeRest(int restPort) {
        defaultProxies = java.net.ProxySelector.getDefault();
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            @Override
            public java.util.List<java.net.Proxy> select(java.net.URI uri) {
                if (!"localhost.home.arpa".equals(uri.getHost())) return defaultProxies.select(uri);
                return java.util.Collections.singletonList(new java.net.Proxy(java.net.Proxy.Type.HTTP,
                        new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), restPort)));
            }

            @Override
            public void connectFailed(java.net.URI uri, java.net.SocketAddress address, java.io.IOException e) {
            }
        });
    }

    private static java.net.ProxySelector defaultProxies;

    private static NucleiSDK init(String backEnd) {
        return init(backEnd, 0);
    }

    private static NucleiSDK init(String backEnd, int restPort) {
        reset();
        if (restPort > 0) routeRest(restPort);
        if (backEnd != null) io.grpc.NameResolverRegistry.getDefaultRegistry().register(resolver = new LocalHostResolver(port));
        AndroidKeyStoreStandIn.install();
        Application app = RuntimeEnvironment.getApplication();
        NucleiSDK sdk = NucleiSDK.bind(app)
                .setKey("abcd-1234-efg").setEnvironment(backEnd == null ? 1 : 0).enableLogs(false)
                .setTheme(com.ralnotec.sdk.R.style.NuGenericText).isTestInternal(backEnd != null)
                .setWebSDKBaseUrl("http://localhost:8089").setBaseUrl(backEnd == null ? "localhost.home.arpa" : backEnd)
                .init();
        ShadowLooper.idleMainLooper();
        return sdk;
    }

    /** Runs the main looper until the condition holds (calls to a back end answer on other threads), 5 s at most. */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        await(5, condition);
    }

    /** As above, for a chain of calls: seconds at most. */
    public static void await(int seconds, java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < seconds * 20 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        org.junit.Assert.assertTrue(condition.getAsBoolean());
    }

    private static LocalHostResolver resolver;
    private static int port;

    public static void reset() {
        if (resolver != null) io.grpc.NameResolverRegistry.getDefaultRegistry().deregister(resolver);
        if (defaultProxies != null) java.net.ProxySelector.setDefault(defaultProxies);
        defaultProxies = null;
        resolver = null;
        try {
            Field instance = NucleiSdkBase.class.getDeclaredField("nucleiSdkBase");
            instance.setAccessible(true);
            instance.set(null, null);
            // The SDK's init also sets up certificate pinning (TrustKit), which is once per process too.
            Field pinning = com.datatheorem.android.trustkit.TrustKit.class.getDeclaredField("trustKitInstance");
            pinning.setAccessible(true);
            pinning.set(null, null);
            Field trustManager = com.datatheorem.android.trustkit.pinning.TrustManagerBuilder.class
                    .getDeclaredField("baselineTrustManager");
            trustManager.setAccessible(true);
            trustManager.set(null, null);
            // The categories build their graph (and gRPC channel) on the SDK of their first use: once per process.
            for (Class<?> category : new Class<?>[] {com.ralnotec.donation.DonationApplication.class,
                    com.ralnotec.recharge.RechargeApplication.class, com.ralnotec.hotels.HotelsApplication.class}) {
                Field categoryInstance = category.getDeclaredField("instance");
                categoryInstance.setAccessible(true);
                categoryInstance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Resolves the partner host to this machine's loopback address and the back end's port. */
    private static final class LocalHostResolver extends io.grpc.NameResolverProvider {
        private final int port;

        LocalHostResolver(int port) {
            this.port = port;
        }

        @Override
        public io.grpc.NameResolver newNameResolver(java.net.URI target, io.grpc.NameResolver.Args args) {
            String host = target.getPath().replace("/", "");
            if (!"localhost.home.arpa".equals(host)) return null;
            return new io.grpc.NameResolver() {
                @Override public String getServiceAuthority() { return "localhost.home.arpa"; }
                @Override public void start(Listener2 listener) {
                    listener.onResult(ResolutionResult.newBuilder().setAddresses(java.util.Collections.singletonList(
                            new io.grpc.EquivalentAddressGroup(new java.net.InetSocketAddress(
                                    java.net.InetAddress.getLoopbackAddress(), port)))).build());
                }
                @Override public void shutdown() { }
            };
        }

        @Override protected boolean isAvailable() { return true; }
        @Override protected int priority() { return 9; }
        @Override public String getDefaultScheme() { return "dns"; }
    }
}
