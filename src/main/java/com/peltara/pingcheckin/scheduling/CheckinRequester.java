/*
 * Performs one checkin call: it builds a JSON body from the policy timestamp, a component-supplied
 * extra key and value, and the device locale, POSTs it to the ping endpoint, and maps the outcome
 * to a CheckinResult. Server errors, transport and load-shed exceptions, null responses and
 * unexpected codes become RETRY. A 403 or 410 becomes a disassociated FAILURE, and a 200 becomes
 * SUCCESS with disassociation read from the body. Analytics events record the unknown-device,
 * not-acceptable and unexpected-code outcomes.
 */
package com.peltara.pingcheckin.scheduling;

import android.content.Context;

import com.peltara.analytics.AnalyticsEvent;
import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.EventListener;
import com.peltara.androidcommons.util.Charsets2;
import com.peltara.androidcommons.util.DeviceInfo2;
import com.peltara.androidcommons.util.JsonHelper;
import com.peltara.commonplatform.Components;
import com.peltara.pingcheckin.CheckinExtra;
import com.peltara.pingcheckin.CheckinResult;
import com.peltara.pingcheckin.PingCheckinComponent;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.policymanager.PolicyTimestampStore;
import com.peltara.restclient.LookoutRestException;
import com.peltara.restclient.LookoutRestRequest;
import com.peltara.restclient.LookoutRestResponse;
import com.peltara.restclient.RestClient;
import com.peltara.restclient.RestClientFactory;
import com.peltara.restclient.loadshed.LoadShedException;

import app.core.logging.api.Logger2;
import app.core.logging.api.LoggerFactory;

import org.json.JSONException;
import org.json.JSONObject;

import static com.peltara.androidcommons.util.Charsets2.UTF8;
import static com.peltara.pingcheckin.CheckinResult.Status2.FAILURE;
import static com.peltara.pingcheckin.CheckinResult.Status2.RETRY;
import static com.peltara.pingcheckin.CheckinResult.Status2.SUCCESS;
import static com.peltara.restclient.ContentType.JSON;
import static com.peltara.restclient.HttpMethod.POST;
import static com.peltara.restclient.RetryPolicy.NO_RETRY;

public class CheckinRequester {

    private final Logger2 log = LoggerFactory.getLogger(CheckinRequester.class);

    private final RestClientFactory restClient;
    private final DeviceInfo2 deviceUtil;
    private final PolicyTimestampStore policyManager;
    private final JsonHelper jsonFactory;
    private final EventListener analytics;
    private final CheckinExtra extraProvider;

    public CheckinRequester(Context context, RestClientFactory restClient) {
        this(restClient,
                new DeviceInfo2(context),
                Components.get(PolicyComponent.class).getTimestampStore(),
                new JsonHelper(),
                Components.get(AnalyticsService.class).getListener(),
                Components.get(PingCheckinComponent.class).getCheckinExtra());
    }

    private CheckinRequester(RestClientFactory restClient,
                             DeviceInfo2 deviceUtil,
                             PolicyTimestampStore policyManager,
                             JsonHelper jsonFactory,
                             EventListener analytics,
                             CheckinExtra extraProvider) {
        this.restClient = restClient;
        this.deviceUtil = deviceUtil;
        this.policyManager = policyManager;
        this.jsonFactory = jsonFactory;
        this.analytics = analytics;
        this.extraProvider = extraProvider;
    }

    // Returns true when the response reports the device as no longer activated
    private boolean isActivated(LookoutRestResponse response) {
        // Reads the activated field of the body, so {"activated":false} yields true. An
        // unparseable body, or a field that org.json cannot read as a boolean, logs the body and
        // yields false, so the device is then treated as still associated.
        String body = new String(response.getBody(), Charsets2.UTF8);
        boolean disassociated = true;
        try {
            disassociated = !jsonFactory.parseJson(body).getBoolean("activated");
        } catch (JSONException e) {
            log.error("{} couldn't get activation status from response: {}", "[ping-checkin]", body);
            return false;
        }
        return disassociated;
    }

    /**
     * Fields are put in order, so an extra whose key is ota_version overwrites the timestamp,
     * while one keyed locale is overwritten by the device locale.
     */
    private String buildRequestBody() {
        try {
            JSONObject json = jsonFactory.newJsonObject();
            json.put("ota_version", String.valueOf(policyManager.getLastUpdated()));
            json.put(extraProvider.getKey(), extraProvider.getValue());
            json.put("locale", deviceUtil.getLocale());
            return json.toString();
        } catch (JSONException e) {
            log.error("{} Couldn't create JSON object or populate body: {}", "[ping-checkin]", e);
            return "";
        }
    }

    public final CheckinResult sendCheckin() {
        RestClient client = restClient.createClient();
        LookoutRestRequest.Builder builder = new LookoutRestRequest.Builder("ping", POST, JSON);

        builder.setBody(buildRequestBody().getBytes(UTF8));
        // The client makes no retries of its own; RETRY results are retried through the scheduler
        // by CheckinTaskExecutor.
        builder.setRetryPolicy(NO_RETRY);

        LookoutRestRequest request = builder.build();
        try {
            LookoutRestResponse response = client.executeDefault(request);
            // A missing response counts as transient, not as disassociation.
            if (response == null) {
                log.error("{} tried to process a null response. aborting.", "[ping-checkin]");
                return new CheckinResult(false, RETRY);
            }
            int status = response.getStatusCode();
            // Any 5xx code, such as 503, asks for a retry without logging or analytics.
            if (status >= 500 && status < 600) {
                return new CheckinResult(false, RETRY);
            }
            // The server no longer knows this device: the result is marked disassociated and
            // FAILURE, which CheckinTaskExecutor turns into removal without retry.
            if (status == 403 || status == 410) {
                log.error("{} received an {} status code, stopping checkin.", "[ping-checkin]", status);
                AnalyticsEvent.Builder eventBuilder = AnalyticsEvent.builder();
                eventBuilder.setName("L4E_PING_UNKNOWN_DEVICE");
                eventBuilder.setType(AnalyticsEvent.EventType.EVENT);
                analytics.onEvent(eventBuilder.create());
                return new CheckinResult(true, FAILURE);
            }
            // Reports the same three values the body carried so the rejected request can be
            // examined, then retries.
            if (status == 406) {
                AnalyticsEvent.Builder eventBuilder = AnalyticsEvent.builder();
                eventBuilder.setName("L4E_PING_NOT_ACCEPTABLE");
                eventBuilder.setType(AnalyticsEvent.EventType.EVENT);
                eventBuilder.putString("ota-ver", String.valueOf(policyManager.getLastUpdated()));
                eventBuilder.putString(extraProvider.getKey(), extraProvider.getValue());
                eventBuilder.putString("les-locale", deviceUtil.getLocale());
                analytics.onEvent(eventBuilder.create());
                return new CheckinResult(false, RETRY);
            }
            // Any other non-200 code, including other 2xx codes such as 201 and every 4xx besides
            // 403, 406 and 410, is logged and reported with its code, then retried.
            if (status != 200) {
                log.error("{} received an unexpected status code: {}. aborting.", "[ping-checkin]", status);
                AnalyticsEvent.Builder eventBuilder = AnalyticsEvent.builder();
                eventBuilder.setName("L4E_PING_REQUEST_ERROR");
                eventBuilder.setType(AnalyticsEvent.EventType.EVENT);
                eventBuilder.putLong("response-code", status);
                analytics.onEvent(eventBuilder.create());
                return new CheckinResult(false, RETRY);
            }


            // The value passed on is true only when the 200 body reports the device as not
            // activated.
            boolean disassociated = isActivated(response);
            return new CheckinResult(disassociated, SUCCESS);
        } catch (LookoutRestException e) {
            log.warn("{} Exception when dispatching request: {}", "[ping-checkin]", e);
            return new CheckinResult(false, RETRY);
        } catch (LoadShedException e) {
            log.warn("{} Received rate limit exception when trying to check in: {}", "[ping-checkin]", e);
            return new CheckinResult(false, RETRY);
        }
    }
}
