/*
 * Base class for clients of the local-region web service. It posts JSON to URLs built from the
 * SDK's base endpoint, the subclass's service() name and the app key. regionsNearby performs a
 * blocking POST to the local path and returns the JSON array named after the service, while
 * RegisterEventTask posts one event in the background. Subclasses must override service() and
 * regionIdField(); the versions here only log an error and return null.
 */
package com.ralnevan.sdk.beacons;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.ralnevan.sdk.Endpoint;
import com.ralnevan.sdk.SdkData;
import com.ralnevan.sdk.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

abstract class LocalRegionClient {
    
    protected static final String TAG = LocalRegionClient.class.getName();

    protected Context context;

    public LocalRegionClient(Context context) {
        this.context = context;
    }

    protected String regionIdField() {
        Logger.e(TAG, "Do not use this class directly, use a subclass with " +
                "'public String regionIdField()' defined.");
        return null;
    }

    /**
     * Blocks while the request runs; BeaconService reaches it from GetRulesTask's background
     * thread. With service() "beacons" the URL is <base>/beacons/<appKey>/local. Returns null when
     * the request throws or the status is not 200, and an empty array when the body lacks the
     * array, so callers can tell a failed request from an empty answer.
     */
    JSONArray regionsNearby(JSONObject jsonRequest) {

        String appKey = SdkData.getAppKey(context);
        String url = Uri.parse(Endpoint.getInstance(context).getTwoPlusURL())
                .buildUpon().appendPath(service()).appendPath(appKey)
                .appendPath("local").build().toString();
        Logger.d(TAG, String.format("Regions nearby service: %s url: %s",
                service(), url));

        try {
            HttpClient client = new DefaultHttpClient();
            HttpPost request = new HttpPost(url);
            request.setHeader("Content-Type", "application/json");
            request.setHeader("Accept", "application/json");
            ByteArrayEntity byteArrayEntity = new ByteArrayEntity(
                    jsonRequest.toString().getBytes("UTF-8"));
            request.setEntity(byteArrayEntity);
            HttpResponse response = client.execute(request);
            StatusLine statusLine = response.getStatusLine();
            if (statusLine.getStatusCode() != 200) {
                // The body stream is closed before throwing; the IOException is caught below and
                // becomes a null result.
                response.getEntity().getContent().close();
                throw new IOException(statusLine.getReasonPhrase());
            }
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            response.getEntity().writeTo(outputStream);
            outputStream.close();

            /* An unparsable response or a missing array named after the
             * service yields an empty array. */
            JSONArray jsonNearbyArray = null;
            try {
                jsonNearbyArray = new JSONObject(outputStream.toString())
                        .getJSONArray(service());
            } catch (JSONException e) {
                Logger.e(TAG, "No beacons listed in web service", e);
                jsonNearbyArray = new JSONArray();
            }
            return jsonNearbyArray;
        } catch (Exception e) {
            Logger.e(TAG, "Could not assemble region request", e);
            return null;
        }

    }

    protected String service() {
        Logger.e(TAG, "Do not use this class directly, use a subclass with " +
                "'public String service()' defined.");
        return null;
    }

    /**
     * Takes exactly two string arguments, the event name and the region id. execute("enter", "r1")
     * posts {"xid": ..., <regionIdField()>: "r1"} to <base>/<service>/<appKey>/enter.
     */
    public class RegisterEventTask extends AsyncTask<String, Void, Void> {

        protected RegisterEventTask() {
        }

        protected Void doInBackground(String... args) {
            if (args.length != 2) {
                Logger.e(TAG, "Wrong number of args for RegisterEventTask");
            } else {
                String event = args[0];
                String beaconRegionId = args[1];
                String appKey = SdkData.getAppKey(context);
                String xid = SdkData.getXid(context);
                String url =
                        Uri.parse(Endpoint.getInstance(context).getTwoPlusURL()).
                        buildUpon().appendPath(service()).appendPath(appKey).
                        appendPath(event).build().toString();
                Logger.d(TAG, String.format("Register event %s, service: %s " +
                        "url: %s", event, service(), url));
                JSONObject jsonRequest = new JSONObject();
                try {
                    jsonRequest.put("xid", xid);
                    // The key comes from the subclass, so the same task can serve any region type.
                    jsonRequest.put(regionIdField(), beaconRegionId);
                    HttpClient client = new DefaultHttpClient();
                    HttpPost request = new HttpPost(url);
                    request.setHeader("Content-Type","application/json");
                    request.setHeader("Accept", "application/json");
                    request.setEntity(new ByteArrayEntity(
                            jsonRequest.toString().getBytes("UTF-8")));
                    HttpResponse response = client.execute(request);
                    StatusLine statusLine = response.getStatusLine();
                    // Only 204 counts as success; any other status, like any exception, is logged
                    // and dropped with no retry.
                    if (statusLine.getStatusCode() != 204) {
                        response.getEntity().getContent().close();
                        throw new IOException(statusLine.getReasonPhrase());
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "Could not assemble event registration " +
                            "request", e);
                }
            }
            return null;
        }

    }
}
