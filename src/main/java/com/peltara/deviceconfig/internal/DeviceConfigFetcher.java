/*
 * Polls the device config endpoint with one non-retrying GET and sorts the outcome into a
 * DeviceConfigFetchResult status. A null response, load shedding and 5xx replies become RETRY, and
 * 204 becomes OK_NO_CONTENT. Transport errors, other non-2xx replies, null bodies and unparseable
 * JSON become FAILURE with a reason, and a parsed payload becomes OK. fetch must run off the main
 * thread and checks this before any network work.
 */
package com.peltara.deviceconfig.internal;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.peltara.androidcommons.util.MainThreadGuard;
import com.peltara.commonplatform.Components;
import com.peltara.deviceconfig.DeviceConfigPayload;
import com.peltara.restclient.ContentType;
import com.peltara.restclient.HttpMethod;
import com.peltara.restclient.LookoutRestException;
import com.peltara.restclient.LookoutRestRequest;
import com.peltara.restclient.LookoutRestResponse;
import com.peltara.restclient.RestClient;
import com.peltara.restclient.RestClientComponent;
import com.peltara.restclient.RestClientFactory;
import com.peltara.restclient.RetryPolicy;
import com.peltara.restclient.loadshed.LoadShedException;

import h.m.l.a.b;
import h.m.l.a.c;

import java.io.IOException;

class DeviceConfigFetcher {
    private static final b log = c.g(DeviceConfigFetcher.class);

    private final RestClientFactory clientFactory;
    private final MainThreadGuard throttle;
    private final ObjectMapper mapper;

    private DeviceConfigFetcher(RestClientFactory clientFactory, MainThreadGuard throttle, ObjectMapper mapper) {
        this.clientFactory = clientFactory;
        this.throttle = throttle;
        this.mapper = mapper;
    }

    /**
     * Pulls the REST client provider from the component registry, so RestClientComponent must be
     * registered before this is constructed.
     */
    public DeviceConfigFetcher() {
        this(Components.get(RestClientComponent.class).getRestClientProvider(), new MainThreadGuard(), new ObjectMapper());
    }

    public final DeviceConfigFetchResult fetch() {
        // Fails fast on the main thread, because the request below waits synchronously for its
        // response.
        throttle.assertNotOnMainThread();

        RestClient client = clientFactory.createClient();

        LookoutRestRequest.Builder lookoutRestRequestBuilder = new LookoutRestRequest.Builder("deviceconfig", HttpMethod.GET, ContentType.JSON);
        // Both retry switches are off, so only one attempt is made here; a RETRY status goes back
        // to the caller, which decides whether to try again later.
        lookoutRestRequestBuilder.setShouldRetry(false);
        lookoutRestRequestBuilder.setRetryPolicy(RetryPolicy.NO_RETRY);

        LookoutRestRequest req = lookoutRestRequestBuilder.build();


        LookoutRestResponse response = null;
        try {
            response = client.executeDefault(req);
        } catch (LookoutRestException ex) {
            log.warn("Unable to poll device config endpoint", ex);
            return new DeviceConfigFetchResult(DeviceConfigFetchResult.FetchStatus.FAILURE, null, "Could not poll device config endpoint " + ex);
        } catch (LoadShedException ex) {
            log.warn("Rate limit exception when polling device config endpoint", ex);
        }

        // Example: a 503 reply yields RETRY with no payload and no message.
        if (response == null ||
                (response.getStatusCode() >= 500 && response.getStatusCode() < 600)) {
            return new DeviceConfigFetchResult(DeviceConfigFetchResult.FetchStatus.RETRY, null, null);
        }

        // This check comes before the body test, so an empty 204 reply counts as success and not
        // as the null-body failure below.
        if(response.getStatusCode() == 204) {
            return new DeviceConfigFetchResult(DeviceConfigFetchResult.FetchStatus.OK_NO_CONTENT, null, null);
        }

        boolean isValid = response.getStatusCode() >= 200 && response.getStatusCode() < 300 &&
                response.getBody() != null;

        // Example: a 404 gives FAILURE with the reason Status code: 404 and body is null or not
        // null, depending on the body.
        if (!isValid) {
            String reason = "Status code: " + response.getStatusCode() + " and body is " +
                    (response.getBody() == null ? "null" : "not null");
            log.warn("Fetching device config failure: " + reason);

            return new DeviceConfigFetchResult(DeviceConfigFetchResult.FetchStatus.FAILURE, null, reason);
        }

        // The reader is built on each call from the shared mapper, and a deserialization error
        // comes back as FAILURE instead of being thrown.
        ObjectReader reader = mapper.reader(DeviceConfigPayload.class);
        DeviceConfigPayload payload;
        try {
            payload = reader.readValue(response.getBody());
        } catch (IOException e) {
            log.error ("Unable to deserialize device config json ", e);
            return new DeviceConfigFetchResult(DeviceConfigFetchResult.FetchStatus.FAILURE, null, "Unable to deserialize json " + e);
        }

        new StringBuilder("Fetching device config, payload : ").append(payload.getConfigs()).append(" , version: ").append(payload.getVersion());

        return new DeviceConfigFetchResult(DeviceConfigFetchResult.FetchStatus.OK, payload, null);
    }
}
