/*
 * Builds one-off REST requests that upload the FCM and SMS push tokens. Both public methods go
 * through buildTokenRequest. It creates a PUT to the push_tokens base path with a URL-encoded
 * body, adds a per-token path suffix, disables retries and puts the token under the key token. The
 * tokens are fixed at construction, so each call builds a fresh request carrying the same value.
 */
package com.peltara.micropushmanagercore.internal.pushtokens;

import com.peltara.restclient.ContentType;
import com.peltara.restclient.HttpMethod;
import com.peltara.restclient.LookoutRestRequest;
import com.peltara.restclient.RetryPolicy;

import java.util.HashMap;
import java.util.Map;

/**
 * Generates requests to send push tokens to the API. This class is immutable.
 */
public final class PushTokenRequests implements PushTokenRequestSource {
    /**
     * Stored as given and put into the body map unchanged when a request is built.
     */
    private final String fcmToken;
    private final String smsToken;

    public PushTokenRequests(String fcmToken, String smsToken) {
        this(fcmToken, smsToken, new RequestBuilder());
    }

    private PushTokenRequests(String fcmToken, String smsToken, RequestBuilder requestBuilder) {
        this.fcmToken = fcmToken;
        this.smsToken = smsToken;
    }

    private static LookoutRestRequest buildTokenRequest(String pathSuffix, String token) {
        LookoutRestRequest.Builder builder = RequestBuilder.newBuilder("push_tokens", HttpMethod.PUT, ContentType.URL_ENCODED);
        builder.path(pathSuffix);
        builder.retryPolicy(RetryPolicy.NO_RETRY);
        Map<String, String> body = new HashMap<>();
        body.put("token", token);
        builder.params(body);
        return builder.build();
    }

    @Override
    public final LookoutRestRequest fcmRequest() {
        return buildTokenRequest("/fcm", fcmToken);
    }

    @Override
    public final LookoutRestRequest smsRequest() {
        return buildTokenRequest("/sms", smsToken);
    }
}
