/*
 * Sends push token registration requests over REST and holds the collaborators that
 * MicropushTokenScheduler reads directly: analytics, callback, token provider and GUID store. The
 * Context constructor pulls the REST factory, stats, token provider and callback from the
 * component registry. The send method turns a response, a REST failure or a load-shed failure into
 * a MicropushResult.
 */
package com.peltara.micropushmanagercore.internal;

import android.content.Context;

import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.Stats;
import com.peltara.androidcommons.util.ConnectivityHelper;
import com.peltara.commonplatform.Components;
import com.peltara.micropushmanagercore.MicropushComponent;
import com.peltara.micropushmanagercore.MicropushResult;
import com.peltara.micropushmanagercore.TokenCallback;
import com.peltara.micropushmanagercore.TokenProvider;
import com.peltara.micropushmanagercore.internal.injection.MicroPushProvider;
import com.peltara.restclient.LookoutRestException;
import com.peltara.restclient.LookoutRestRequest;
import com.peltara.restclient.LookoutRestResponse;
import com.peltara.restclient.RestClientComponent;
import com.peltara.restclient.RestClientFactory;
import com.peltara.restclient.loadshed.LoadShedException;

public class TokenRegistrationClient {
    static final h.m.l.a.b log = h.m.l.a.c.g(TokenRegistrationClient.class);
    /**
     * The simple class name, used as the first log placeholder here and in
     * MicropushTokenScheduler.
     */
    static final String tag = TokenRegistrationClient.class.getSimpleName();
    /**
     * These package-private fields are read by MicropushTokenScheduler, which also reads and
     * writes the GUID through tokenStore.
     */
    final Stats analytics;
    final TokenCallback callback;
    private final ConnectivityHelper connectionHelper;
    private final RestClientFactory restClient;
    final TokenProvider tokenProvider;
    final MicroPushProvider tokenStore;

    public TokenRegistrationClient(Context context) {
        this(Components.get(RestClientComponent.class).getRestClientProvider(), new ConnectivityHelper(context), new MicroPushProvider(context), Components.get(AnalyticsService.class).stats(), Components.get(MicropushComponent.class).getTokenProvider(), Components.get(MicropushComponent.class).getCallback());
    }

    private TokenRegistrationClient(RestClientFactory restClient2, ConnectivityHelper connectionHelper2, MicroPushProvider tokenStore2, Stats analytics2, TokenProvider tokenProvider2, TokenCallback callback2) {
        this.restClient = restClient2;
        this.connectionHelper = connectionHelper2;
        this.tokenStore = tokenStore2;
        this.analytics = analytics2;
        this.tokenProvider = tokenProvider2;
        this.callback = callback2;
    }

    final MicropushResult send(LookoutRestRequest request) {
        LookoutRestResponse response = null;
        try {
            // A new REST client is created for every request.
            response = this.restClient.createClient().execute(request, 0L);
        } catch (LookoutRestException ex) {
            log.warn("{} Couldn't dispatch request.", tag, ex);
            this.connectionHelper.isConnected();
        } catch (LoadShedException ex2) {
            log.warn("{} Was rate limited.", tag, ex2);
        }
        // Either caught failure leaves response null, which becomes status 500, so canRetry is
        // true and the task returns a retryable failure.
        if (response == null) {
            return new MicropushResult(500);
        }
        // A real response keeps its own status, so a 4xx from the server counts as a failure that
        // is not retried.
        return new MicropushResult(response.getStatusCode());
    }
}
