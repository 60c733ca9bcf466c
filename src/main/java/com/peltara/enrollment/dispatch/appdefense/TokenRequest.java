/*
 * Requests tokens with a client-credentials grant by sending a form-encoded POST, authenticated by
 * the bearer token given to the constructor. TokenResponseParser then reads the access and refresh
 * tokens from the reply, and the inherited dispatch method runs build, send and parse in that
 * order.
 */
package com.peltara.enrollment.dispatch.appdefense;

import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.util.Charsets2;
import com.peltara.androidcommons.util.DeviceInfo2;
import com.peltara.commonplatform.Components;
import com.peltara.enrollment.EnrollmentConfig.EnrollmentType;
import com.peltara.enrollment.dispatch.EnrollmentDispatcher;
import com.peltara.enrollment.dispatch.ResponseParser;
import com.peltara.restclient.ContentType;
import com.peltara.restclient.HttpMethod;
import com.peltara.restclient.LookoutRestRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for getting access and refresh tokens from AppDefense.
 */
public final class TokenRequest extends EnrollmentDispatcher {
    private final String accessToken;

    public TokenRequest(
            String appKey, DeviceInfo2 deviceInfo, String accessToken) {
        // Looks up the build flags through Components and passes them to the private constructor.
        this(appKey, deviceInfo, accessToken, Components.get(PlatformServices.class).getBuildFlags());
    }

    private TokenRequest(String appKey, DeviceInfo2 deviceInfo,
                        String accessToken, BuildFlags flags) {
        super(appKey, deviceInfo);
        this.accessToken = accessToken;
    }

    /**
     * @inheritDoc
     */
    @Override
    public final EnrollmentType getType() {
        return EnrollmentType.APP_DEFENSE_REGISTRAR;
    }

    /**
     * @inheritDoc
     */
    @Override
    public final LookoutRestRequest buildRequest() {
        LookoutRestRequest.Builder endpointBuilder = new LookoutRestRequest.Builder("token_endpoint", HttpMethod.POST, ContentType.URL_ENCODED);
        StringBuilder body = new StringBuilder();
        // Produces the exact body grant_type=client_credentials. Both parts are fixed text with no
        // reserved characters, so no URL encoding is applied.
        body.append(String.format("%s=%s", "grant_type", "client_credentials"));
        endpointBuilder.setBody(body.toString().getBytes(Charsets2.UTF8));
        Map<String, String> headers = new HashMap<>();
        // Uses the same header pair as RegisterRequest: bearer authorization, plus an Accept
        // header asking for JSON, the format the response parser reads.
        headers.put("Authorization", "Bearer " + accessToken);
        headers.put("Accept", "application/json");
        endpointBuilder.setHeaders(headers);
        endpointBuilder.setSecure(true);

        return endpointBuilder.build();
    }

    /**
     * @inheritDoc
     */
    @Override
    public final ResponseParser createResponseParser() {
        return new TokenResponseParser();
    }
}
