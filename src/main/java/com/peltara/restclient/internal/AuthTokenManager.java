/*
 * Turns an auth id into a service token string. A token already kept in the store is returned as
 * it is. Otherwise the token request is built by the AuthToken, pointed at the base URL that
 * discovery gives for that same id, sent with OkHttp, parsed, and its token stored before it is
 * returned. Methods are synchronized on the manager, so only one token fetch runs at a time, and a
 * caller that was waiting finds the stored token instead of asking again.
 */
package com.peltara.restclient.internal;

import com.peltara.restclient.AvailabilityGate;
import com.peltara.restclient.LookoutRestException;
import com.peltara.restclient.LookoutRestRequest;
import com.peltara.restclient.LookoutRestResponse;
import com.peltara.restclient.RefreshCallback;
import com.peltara.restclient.auth.AuthToken;
import com.peltara.restclient.loadshed.LoadShedException;
import com.peltara.restclient.transport.RequestBuilder;
import com.peltara.restclient.transport.ResponseParser;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Hands out the service token for an auth id: the stored one, else one asked from the auth service
 * that discovery names by that id (the request that the AuthToken builds). A 401 there means the
 * key-master authorization is gone: the refresh callback hears it.
 */
public final class AuthTokenManager {
    /**
     * It is built once from the gate passed in, and callers query it to learn whether token
     * fetching is allowed right now.
     */
    public final TokenProvider tokenProvider;
    private final AuthToken authToken;
    private final DiscoveryClient discoveryClient;
    private final OkHttpClient client;
    private final ResponseParser parser;
    private final AuthTokenStore store;
    private final RefreshCallback callback;

    public AuthTokenManager(AuthToken authToken, DiscoveryClient discoveryClient, OkHttpClient client, ResponseParser parser,
                            AuthTokenStore store, AvailabilityGate gate, RefreshCallback callback) {
        this.authToken = authToken;
        this.discoveryClient = discoveryClient;
        this.client = client;
        this.parser = parser;
        this.store = store;
        this.callback = callback;
        this.tokenProvider = new TokenProvider(gate);
    }

    public synchronized String fetchToken(String authId) throws LookoutRestException, LoadShedException {
        String token = store.get(authId);
        if (token != null) {
            return token;
        }
        // With no stored token and no request source, the call fails at once without any network
        // traffic.
        if (!authToken.requiresToken()) {
            throw new LookoutRestException("No token source for " + authId);
        }
        LookoutRestRequest request = authToken.createRequest(authId, authId);
        // Discovery may itself go to the network, and it throws when no endpoint is known for this
        // id.
        request.setBaseUrl(discoveryClient.getEndpointData(authId).baseUrl);
        LookoutRestResponse response;
        // try-with-resources closes the OkHttp response once it is parsed; only IOExceptions are
        // wrapped here.
        try (Response httpResponse = client.newCall(RequestBuilder.buildRequest(request)).execute()) {
            response = parser.parse(httpResponse, authId);
        } catch (java.io.IOException e) {
            throw new LookoutRestException("Token request failed", e);
        }
        // The callback hears a 401 first, and the same response then still fails the check below,
        // because 401 is not 2xx.
        if (response.getStatusCode() == 401 && callback != null) {
            callback.onRefresh();
        }
        // Integer division keeps the hundreds digit: 204/100 is 2 and passes, while 302/100 is 3
        // and is refused.
        if (response.getStatusCode() / 100 != 2) {
            throw new LookoutRestException("Token request refused: " + response.getStatusCode());
        }
        token = authToken.parseToken(response, authId);
        store.put(authId, token);
        return token;
    }

    /**
     * Once the stored token is dropped, the next fetchToken for that id asks the auth service
     * again.
     */
    public synchronized void invalidate(String authId) {
        store.remove(authId);
    }

    /** Whether tokens may be asked for now: the gate given by the builder decides. */
    public static final class TokenProvider {
        private final AvailabilityGate gate;

        TokenProvider(AvailabilityGate gate) {
            this.gate = gate;
        }

        public boolean isReady() {
            return gate.isOpen();
        }
    }
}
