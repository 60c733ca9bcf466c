/*
 * Posts an app manifest to the AppIntel service and feeds the returned profiles back into that
 * manifest. A caller first sets the package-visible manifest field, as AppIntelListener does, and
 * then calls sendManifest. sendManifest builds the request JSON with ProfileRequests and sends it
 * as an unauthenticated POST with a relaxed retry policy. On 200, 201 or 202 it passes the
 * response's profiles array to manifest.applyScanResults. Temporary server errors are only logged,
 * and exceptions, including the one thrown for unexpected statuses, are caught and logged inside
 * sendManifest.
 */
package com.peltara.appssecurity.security.appintel;

import com.peltara.androidcommons.util.Charsets2;
import com.peltara.appssecurity.AppSecurity;
import com.peltara.appssecurity.scan.AppManifest;
import com.peltara.commonplatform.Components;
import com.peltara.restclient.ContentType;
import com.peltara.restclient.HttpMethod;
import com.peltara.restclient.LookoutRestException;
import com.peltara.restclient.LookoutRestRequest;
import com.peltara.restclient.LookoutRestResponse;
import com.peltara.restclient.RestClientComponent;
import com.peltara.restclient.RestClientFactory;
import com.peltara.restclient.RetryPolicy;
import com.peltara.restclient.loadshed.LoadShedException;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppIntelClient {

    private static final shared.platform.logging.api.PlatformLogger LOG = shared.platform.logging.api.PlatformLoggerFactory.getLogger(AppIntelClient.class);

    /**
     * Read by sendManifest; must be set before each call.
     */
    AppManifest manifest;

    protected RestClientFactory restClient;

    public AppIntelClient() {
        // Takes the REST client factory from the registered RestClientComponent.
        this(Components.get(RestClientComponent.class).getRestClientProvider());
    }

    private AppIntelClient(RestClientFactory factory) {
        this.restClient = factory;
    }

    /**
     * Decodes the body as UTF-8 and returns null instead of throwing on invalid JSON; sendManifest
     * then counts the call as a success with nothing to apply.
     */
    private static JSONObject parseResponse(LookoutRestResponse response) {
        final String content = new String(response.getBody(), Charsets2.UTF8);
        JSONObject outer = null;
        try {
            outer = new JSONObject(content);
        } catch (JSONException e) {
            LOG.error("Error parsing response JSON", e);
        }
        return outer;
    }

    public final void sendManifest() {
        // A null manifest only logs an error and sends nothing.
        AppManifest m = manifest;
        if (m == null) {
            LOG.error("AppIntelService received a null manifest");
            return;
        }

        boolean success = false;
        LookoutRestRequest request;
        try {
            JSONObject json = ProfileRequests.toProfileRequestJson(m);
            if (AppSecurity.getInstance().getBuildInfo().isDebug()) {
                new StringBuilder("Request to CloudScan: ").append(json);
            } else {
                m.size();
            }
            // The JSON text is sent as UTF-8 bytes.
            final byte[] content = json.toString().getBytes(Charsets2.UTF8);

            LookoutRestRequest.Builder builder = new LookoutRestRequest.Builder("appintel", HttpMethod.POST, ContentType.JSON);
            builder.path("/api/v1/profile_requests.json?api_key=API_KEY_PLACEHOLDER");
            builder.disableAuthentication();
            builder.retryPolicy(RetryPolicy.RELAX_RETRY);
            builder.body(content);

            request = builder.build();

            // send the request to the endpoint
            LookoutRestResponse response = restClient.createClient().executeDefault(request);

            // check response
            switch (response.getStatusCode()) {
            // Statuses 200, 201 and 202 all count as success.
            case HttpURLConnection.HTTP_OK:
                // fall through since they are all OK responses
            case HttpURLConnection.HTTP_CREATED:
                // fall through since they are all OK responses
            case HttpURLConnection.HTTP_ACCEPTED:
                // parse response
                JSONObject jsonResponse = parseResponse(response);
                if (jsonResponse != null) {
                    // A missing profiles key makes getJSONArray throw JSONException, which the
                    // generic handler below logs before success is set.
                    JSONArray array = jsonResponse.getJSONArray("profiles");
                    manifest.applyScanResults(array);
                }
                success = true;
                break;
            // Statuses 502, 503, 504, 500 and 507 are treated as temporary: logged as an error,
            // with no results applied and nothing thrown.
            case HttpURLConnection.HTTP_BAD_GATEWAY:
                // fall through as temporary failure statuses are all handled
                // the same way
            case HttpURLConnection.HTTP_UNAVAILABLE:
                // fall through as temporary failure statuses are all handled
                // the same way
            case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                // fall through as temporary failure statuses are all handled
                // the same way
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                // fall through as temporary failure statuses are all handled
                // the same way
            case 507:
                // Insufficient Storage (WebDAV)
                success = false;
                break;
            default:
                // Any other status, e.g. 404, throws here and is logged by the
                // LookoutRestException handler below.
                throw new LookoutRestException("Error in processing HTTP response "
                                + response.getStatusCode());
            }

            if (!success) {
                LOG.error("Error processing response from AppIntel.");
            }
        } catch (LoadShedException e) {
            // Rate-limit rejections from the REST layer get their own log message.
            LOG.error("AppIntel received rate limit exception", e);
        } catch (LookoutRestException e) {
            LOG.error("Lookout REST exception while making a request to AppIntel.", e);
        } catch (Exception e) {
            LOG.error("Exception on AppIntel", e);
        }
    }
}
