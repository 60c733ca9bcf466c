/*
 * Creates REST clients for the discovery service and keeps one client, shared by every instance,
 * in static fields. createClient takes the static LOCK and calls resolveClient. That method loads
 * the enrollment status once per instance and reads its master token on every call. It reuses the
 * shared client while the token equals the one the client was built with. Otherwise buildClient
 * makes a new client: it loads a certificate for signature checks, reads the environment settings,
 * and picks an unauthenticated builder for a null token or a token-based builder for any other
 * token.
 */
package com.peltara.sdkcoresecurity.internal;

import android.content.Context;

import app.time.pool.ExecutorFactory;

import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.util.MainThreadGuard;
import com.peltara.commonplatform.Components;
import com.peltara.enrollment.EnrollmentComponent;
import com.peltara.restclient.AvailabilityGate;
import com.peltara.restclient.RefreshCallback;
import com.peltara.restclient.RestClient;
import com.peltara.restclient.RestClientFactory;
import com.peltara.restclient.RestClientImpl;
import com.peltara.restclient.RestClientComponent;
import com.peltara.restclient.auth.ServiceAuthToken;
import com.peltara.restclient.discoveryapi.EnvironmentSettings;

import java.security.cert.X509Certificate;
import java.util.concurrent.Executor;

import org.apache.commons.lang3.StringUtils;

/**
 * {@link RestClientFactory} implementation for Discovery RestClient creation.
 */
public class DiscoveryClientProvider implements RestClientFactory {

    private static final h.m.l.a.b LOG = h.m.l.a.c.g(DiscoveryClientProvider.class);

    /**
     * Token the shared client was built with, read and written under LOCK; it is null before the
     * first build and after a build for a null token.
     */
    static String lastDiscoveryUrl;
    /**
     * One client for all instances; replaced whenever resolveClient sees a token that differs from
     * lastDiscoveryUrl.
     */
    static RestClient sharedClient;

    /**
     * Static like the fields it guards, so client resolution is serialized across all instances.
     */
    private static final Object LOCK = new Object();

    private final Context context;
    private final BuildFlags appSettings;
    private final CertificateProvider certificateProvider;
    private final Executor executor;
    private final EnrollmentHolder enrollmentHolder;
    private final MainThreadGuard initGuard;
    private final AvailabilityGate authorizer;
    private final RefreshCallback retryPolicy;

    private DiscoveryClientProvider(
            Context context,
            BuildFlags appSettings,
            CertificateProvider certificateProvider,
            EnrollmentHolder enrollmentHolder,
            Executor executor,
            MainThreadGuard initGuard,
            AvailabilityGate authorizer,
            RefreshCallback retryPolicy) {
        this.context = context;
        this.appSettings = appSettings;
        this.certificateProvider = certificateProvider;
        this.enrollmentHolder = enrollmentHolder;
        this.executor = executor;
        this.initGuard = initGuard;
        this.authorizer = authorizer;
        this.retryPolicy = retryPolicy;
    }

    /**
     * Constructs an instance.
     */
    public DiscoveryClientProvider(
            Context context, AvailabilityGate authorizer, RefreshCallback retryPolicy) {
        // Only the gate and the refresh callback come from the caller; every other collaborator is
        // a default.
        this(
                context,
                DefaultSdkConfig.getDefaultConfig(),
                new CertificateProvider(context),
                new EnrollmentHolder(),
                new ExecutorFactory().createExecutor(),
                new MainThreadGuard(),
                authorizer,
                retryPolicy);
    }

    private RestClient resolveClient() {
        this.initGuard.assertNotOnMainThread();
        EnrollmentHolder holder = this.enrollmentHolder;

        // Enrollment status is looked up lazily on first use.
        if (holder.enrollment == null) {
            // The status object stays in the holder for later calls, but its token is read again
            // each call, so a changed token still leads to a rebuild.
            holder.enrollment = Components.get(EnrollmentComponent.class).getEnrollmentStatus();
        }

        String discoveryUrl = holder.enrollment.getMasterToken();
        // Re-entering LOCK succeeds because Java monitors are reentrant and createClient already
        // holds it.
        synchronized (DiscoveryClientProvider.LOCK) {
            // Example: tokens A, A, then B build a client, return that same client, then build a
            // second client that replaces it. StringUtils.equals treats two nulls as equal, so a
            // repeated null token also reuses the client.
            if (discoveryUrl == null && lastDiscoveryUrl == null && sharedClient != null) {
                return sharedClient;
            } else if (StringUtils.equals(discoveryUrl, lastDiscoveryUrl) && sharedClient != null) {
                return sharedClient;
            }

            lastDiscoveryUrl = discoveryUrl;
            sharedClient = this.buildClient(discoveryUrl);
            return sharedClient;
        }
    }

    private RestClient buildClient(String discoveryUrl) {
        X509Certificate certificate;
        try {
            certificate = this.certificateProvider.getCertificate();
        } catch (Exception e) {
            // Any certificate failure becomes an unchecked exception, so no client is built and
            // the exception reaches the caller of createClient.
            throw new RuntimeException("Unable to get discovery certificate", e);
        }

        SignatureVerifier verifier = new SignatureVerifier(certificate, context);

        EnvironmentSettings environment =
                Components.get(RestClientComponent.class).getCacheStore();

        RestClientImpl.RestClientBuilder builder;
        // A null token gets a gate whose isOpen always returns false in place of the caller's
        // authorizer, and the refresh callback is not used.
        if (discoveryUrl == null) {
            AvailabilityGate gate = new AvailabilityGate() {
                @Override
                public final boolean isOpen() {
                    return false;
                }
            };
            builder = new RestClientImpl.DefaultRestClientBuilder(context, verifier, gate);
        } else {
            // With a token, the client authenticates with it and uses the caller's gate and
            // refresh callback.
            ServiceAuthToken serviceAuthToken = new ServiceAuthToken(discoveryUrl);
            builder =
                    new RestClientImpl.RestClientBuilder(
                            context,
                            serviceAuthToken,
                            verifier,
                            this.authorizer,
                            this.retryPolicy);
        }

        // Both builder kinds get the same service key, discovery setting and cache.
        builder.setServiceKey(environment.getStageName());
        builder.setDiscoveryUrl(environment.getDiscoveryName());
        // Logging is turned on only for debug builds; otherwise the builder's default is kept.
        if (this.appSettings.isDebug()) {
            builder.setLoggingEnabled(true);
        }
        // The cache lives in the app's cache directory; 10485760 is 10 × 1024 × 1024.
        builder.setCache(this.context.getCacheDir(), 10485760);
        return builder.build();
    }

    @Override
    public RestClient createClient() {
        // Because the whole check-and-build runs inside this lock, two threads never build clients
        // at the same time.
        synchronized (LOCK) {
            return resolveClient();
        }
    }
}
