/*
 * Keeps the platform's registered geofence triggers in step with the regions a server reports near
 * the device, and relays enter and exit events back to that server. registerNearbyGeofences or
 * restoreGeofences marks an update as in progress, stores a GeofenceUpdateStatus and connects the
 * GoogleApiClient. onConnected then runs a worker thread that fetches or reloads regions, compares
 * them with the regions stored through SdkData, and issues remove and add requests. The result
 * callbacks chain through onRemovedGeofences and onAddGeofencesResult, which persist the regions
 * JSON and end the cycle in disconnectClient. Only one cycle runs at a time, tracked by
 * updatingGeofencesInProgress and currentUpdateStatus under updateLock.
 */
package com.ralnevan.sdk.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.LocationServices;
import com.ralnevan.sdk.Endpoint;
import com.ralnevan.sdk.SdkData;
import com.ralnevan.sdk.api.RalnevanSDK;
import com.ralnevan.sdk.util.HttpHelper;
import com.ralnevan.sdk.util.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class implements the Ralnevan Geofences management.
 */
public class GeofenceManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    
    public static final String           COPYRIGHT                       = "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Corp. 2014, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    
    /**
     * Lazily created singleton; getInstance creates it once under LOCK and returns the same object
     * afterwards.
     */
    private static GeofenceManager       instance                        = null;
    private static final Object          LOCK                            = new Object();
    
    private static final String          TAG                             = "GeofenceManager";
    
    /**
     * Keys of the regions JSON, both in the server reply and in the copy stored through SdkData;
     * removeDeprecatedGeofences uses the same "locations" and "regionId" names as literals, so
     * they must change together.
     */
    private static final String          JSON_ATTR_LOCATIONS             = "locations";
    private static final String          JSON_ATTR_REGIONID              = "regionId";
    private static final String          JSON_ATTR_LATITUDE              = "latitude";
    private static final String          JSON_ATTR_LONGTITUDE            = "longitude";
    private static final String          JSON_ATTR_RADIUS                = "radius";
    
    /**
     * Context from whichever call to getInstance created the singleton; later calls with a
     * different context do not replace it.
     */
    Context                              context;
    /**
     * Built once in the constructor and connected for each update cycle; disconnectClient
     * disconnects it when the cycle ends.
     */
    GoogleApiClient                      googleApiClient;
    /**
     * True from the moment a cycle calls connect until disconnectClient or onConnectionFailed
     * clears it; while true, new register and restore requests are ignored.
     */
    private boolean                      updatingGeofencesInProgress     = false;
    private final Object                 updateLock                      = new Object();
    /**
     * Working state of the running cycle, read by the worker thread and by the Play services
     * result callbacks; it is non-null only between a connect request and the end of that cycle.
     */
    GeofenceUpdateStatus                 currentUpdateStatus             = null;
    
    /**
     * Holds the inputs and the computed diff of one update cycle; the "in" fields are supplied by
     * the caller and the "out" lists are filled as the cycle runs.
     */
    static class GeofenceUpdateStatus {
        private Location 				location;              // in
        private String 					geofencesJSON;         // out
        private List<RalnevanGeofence>		receivedGeofences;     // out
        private List<RalnevanGeofence>		currentGeofences;      // in
        private List<RalnevanGeofence> 	remainingGeofences; // out
        private List<RalnevanGeofence> 	deprecatedGeofences; // out
        private List<RalnevanGeofence> 	newGeofences; // out
        
        /**
         * Location is null for a restore cycle, which onConnected uses to choose the restore
         * branch; the three diff lists start empty and receivedGeofences stays null until set.
         */
        private GeofenceUpdateStatus(Location location) {
            this.location = location;
            this.geofencesJSON = null;
            this.receivedGeofences = null;
            this.remainingGeofences = new LinkedList<RalnevanGeofence>();
            this.deprecatedGeofences = new LinkedList<RalnevanGeofence>();;
            this.newGeofences = new LinkedList<RalnevanGeofence>();
        }
        
        /**
         * Fills newGeofences with the received regions whose regionId is not among the remaining
         * ones. For example, with remaining [B] and received [B, C], only C is new. When nothing
         * remains, every received region is new.
         */
        private void detectNewGeofences() {
            if (!remainingGeofences.isEmpty()) {
                List<String> remainingGeofencesIds = new ArrayList<String>(remainingGeofences.size());
                for (RalnevanGeofence ralnevanGeofence : remainingGeofences) {
                    remainingGeofencesIds.add(ralnevanGeofence.getRegionId());
                }
                
                for (RalnevanGeofence geofences : receivedGeofences) {
                    if (!remainingGeofencesIds.contains(geofences.getRegionId())) {
                        newGeofences.add(geofences);
                    }
                }
            } else {
                newGeofences.addAll(receivedGeofences);
            }
        }
        
        public List<RalnevanGeofence> getCurrentGeofences() {
			return currentGeofences;
		}
        
        public List<RalnevanGeofence> getDeprecatedGeofences() {
			return deprecatedGeofences;
		}
        
        public String getGeofencesJSON() {
			return geofencesJSON;
		}
        
        public Location getLocation() {
			return location;
		}
        
        public List<RalnevanGeofence> getNewGeofences() {
			return newGeofences;
		}
        
        public List<RalnevanGeofence> getReceivedGeofences() {
			return receivedGeofences;
		}
        
        public List<RalnevanGeofence> getRemainingGeofences() {
			return remainingGeofences;
		}
        
        /**
         * Must be called after setReceivedGeofences, because it reads receivedGeofences. Each
         * current region whose regionId the server returned goes to remainingGeofences, and every
         * other one goes to deprecatedGeofences; then new regions are derived. Example: current
         * [A, B] and received [B, C] give remaining [B], deprecated [A] and new [C].
         */
        public void setCurrentGeofences(List<RalnevanGeofence> currentGeofences) {
			this.currentGeofences = currentGeofences;
			List<String> receivedGeofencesIds = new ArrayList<String>(receivedGeofences.size());
			for (RalnevanGeofence ralnevanGeofence : receivedGeofences) {
				receivedGeofencesIds.add(ralnevanGeofence.getRegionId());
			}
			for (RalnevanGeofence ralnevanGeofence : currentGeofences) {
				if (receivedGeofencesIds.contains(ralnevanGeofence.getRegionId())) {
					remainingGeofences.add(ralnevanGeofence);
				} else {
					deprecatedGeofences.add(ralnevanGeofence);
				}
			}
			detectNewGeofences();
			Logger.d(TAG, "Geofence update status report:\n" +
					"current geofences: " + currentGeofences +
					"\nreceived geofenced: " + receivedGeofencesIds +
					"\nremaining geofences: " + remainingGeofences +
					"\ndeprecated geofences: " + deprecatedGeofences +
					"\nnew geofences: " + newGeofences);
		}
        
        public void setGeofencesJSON(String geofencesJSON) {
			this.geofencesJSON = geofencesJSON;
		}
        
        public void setReceivedGeofences(List<RalnevanGeofence> receivedGeofences) {
			this.receivedGeofences = receivedGeofences;
		}
    }
    
    /**
     * Receives the outcome of addGeofences and reports it to the manager together with the request
     * ids of the geofences that were submitted.
     */
    static class AddGeofencesCallback implements ResultCallback {
        
        private GeofenceManager manager;
        private List<Geofence> geofences;
        
        private AddGeofencesCallback(GeofenceManager manager, List<Geofence> geofences) {
            this.manager = manager;
            this.geofences = geofences;
        }
        
        /**
         * The Geofencing add and remove calls deliver a Status, so the generic Result is cast and
         * passed to the typed overload.
         */
        @Override
        public void onResult(Result result) {
            onResult((Status) result);
        }

        public void onResult(Status status) {
            // Copies each geofence's request id, which addNewGeofences set to the region id, into
            // an array in submission order.
            String[] geofenceIds = new String[geofences.size()];
            for (int i = 0; i < geofenceIds.length; i++) {
                geofenceIds[i] = geofences.get(i).getRequestId();
            }
            
            manager.onAddGeofencesResult(status.getStatusCode(), geofenceIds);
        }
    }
    
    /**
     * Receives the outcome of a remove request started from onConnected and routes it to
     * onRemoveGeofencesByRequestIdsResult; it is used both for removal by id list and for removal
     * by PendingIntent.
     */
    static class RemoveDeprecatedGeofencesCallback implements ResultCallback {
        
        private GeofenceManager manager;
        
        RemoveDeprecatedGeofencesCallback(GeofenceManager manager) {
            this.manager = manager;
        }
        
        @Override
        public void onResult(Result result) {
            onResult((Status) result);
        }

        public void onResult(Status status) {
            manager.onRemoveGeofencesByRequestIdsResult(status.getStatusCode());
        }
    }
    
    /**
     * Receives the outcome of removing every trigger tied to the transition PendingIntent and
     * routes it to onRemoveGeofencesByPendingIntentResult.
     */
    static class RemoveAllGeofencesCallback implements ResultCallback {
        
        private GeofenceManager manager;
        
        RemoveAllGeofencesCallback(GeofenceManager manager) {
            this.manager = manager;
        }
        
        @Override
        public void onResult(Result result) {
            onResult((Status) result);
        }

        public void onResult(Status status) {
            manager.onRemoveGeofencesByPendingIntentResult(status.getStatusCode());
        }
    }
    
    /**
     * Turns each region into a circular Geofence keyed by its regionId and registers all of them
     * in one request against the shared transition PendingIntent. The result arrives in
     * AddGeofencesCallback, which ends the cycle through onAddGeofencesResult.
     */
    final void addNewGeofences(List<RalnevanGeofence> newGeofences) {
        try {
            List<Geofence> geofences = new ArrayList<Geofence>(newGeofences.size());
            Geofence geofence;
            
            for (RalnevanGeofence ralnevanGeofence : newGeofences) {
                // Each trigger fires on both enter and exit and expires after 7 * 24 * 60 * 60 *
                // 1000 = 604,800,000 ms, which is seven days, unless a later cycle replaces it
                // first.
                geofence = (new Geofence.Builder()).setCircularRegion(ralnevanGeofence.getLat(), ralnevanGeofence
                        .getLng(), ralnevanGeofence.getRadius()).setRequestId(ralnevanGeofence.getRegionId())
                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                        // TODO: magic number
                        .setExpirationDuration(7 * 24 * 60 * 60 * 1000L).build();
                geofences.add(geofence);
                
                Logger
                        .d(TAG, "onRemoveGeofencesByPendingIntentResult: added geofence trigger for: "
                                + ralnevanGeofence);
            }
            
            LocationServices.GeofencingApi.addGeofences(this.googleApiClient, geofences,
                    this.getTransitionPendingIntent()).setResultCallback(
                    new AddGeofencesCallback(this, geofences));
        } catch (Throwable e) {
            Logger.e(TAG, "unexpected error while building geofences triggers", e);
            disconnectClient();
        }
    }
    
    final String createDebugString(Location location) {
        return "lat = " + location.getLatitude() + " lng = " + location.getLongitude() + " provider = "
                + location.getProvider() + " accuracy = " + location.getAccuracy();
    }
    
    /**
     * Ends an update cycle: the client is disconnected and the flag and status are cleared under
     * updateLock, so the next register or restore request can start a new cycle.
     */
    final void disconnectClient() {
        googleApiClient.disconnect();
        synchronized (updateLock) {
            updatingGeofencesInProgress = false;
            currentUpdateStatus = null;
        }
    }
    
    /**
     * Parses a regions JSON object of the form {"locations": [{regionId, latitude, longitude,
     * radius}, ...]}. Entries missing any of the four keys are skipped with a log entry. A null,
     * unparsable or "locations"-less response yields an empty list. A JSONException partway
     * through keeps the regions parsed before it. The radius is narrowed from double to float.
     */
    public static List<RalnevanGeofence> getGeofenceInfoFromResponse(String response) {
        
        List<RalnevanGeofence> geofences = new LinkedList<RalnevanGeofence>();
        
        if (response != null) {
            RalnevanGeofence geofence = null;
            try {
                JSONObject loc = getJSONFromResponse(response);
                if (loc != null) {
                    if (loc.has(JSON_ATTR_LOCATIONS)) {
                        JSONArray locations = loc.getJSONArray(JSON_ATTR_LOCATIONS);
                        for (int i = 0; i < locations.length(); i++) {
                            JSONObject locationJSON = locations.getJSONObject(i);
                            if (locationJSON.has(JSON_ATTR_REGIONID) && locationJSON.has(JSON_ATTR_LATITUDE)
                                    && locationJSON.has(JSON_ATTR_LONGTITUDE) && locationJSON.has(JSON_ATTR_RADIUS)) {
                                geofence = new RalnevanGeofence(locationJSON.getString(JSON_ATTR_REGIONID), locationJSON
                                        .getDouble(JSON_ATTR_LATITUDE), locationJSON.getDouble(JSON_ATTR_LONGTITUDE),
                                        (float) locationJSON.getDouble(JSON_ATTR_RADIUS));
                                geofences.add(geofence);
                            } else {
                                Logger.e(TAG, "Missing attribute(s) in a geofence object: " + locationJSON);
                            }
                        }
                    } else {
                        Logger.e(TAG, "Missing " + JSON_ATTR_LOCATIONS + " attribute in geofences response object: "
                                + loc);
                    }
                } else {
                    Logger.e(TAG, "Missing JSON object in geofences response");
                }
            } catch (JSONException e) {
                Logger.e(TAG, "Error requesting location", e);
            }
        }
        
        return geofences;
    }
    
    /**
     * POSTs the device position to <twoPlus URL>/locations/<appKey>/local and asks for at most 15
     * regions. Only an HTTP 200 reply is parsed, and only then is the raw reply stored in
     * currentUpdateStatus for later persistence. Any other code or an I/O error returns an empty
     * list and leaves geofencesJSON null. Callers must have set currentUpdateStatus first.
     */
    final List<RalnevanGeofence> getGeofenceInfoFromRalnevanCloud(Location location) {
        List<RalnevanGeofence> geofences = new LinkedList<RalnevanGeofence>();
        
        String appKey = RalnevanSDK.getAppKey(context);
        Uri uri = Uri.parse(Endpoint.getInstance(context).getTwoPlusURL()).buildUpon().appendPath("locations")
                .appendPath(appKey).appendPath("local").build();
        
        try {
            HttpHelper.Response response = HttpHelper.post(uri.toString(),
                    "{\"latitude\": " + location.getLatitude() + ", \"longitude\": " + location.getLongitude()
                            + ", \"maxLocations\": " + 15 + "}", // TODO: magic number
                    "json");
            if (response.getHttpResponseCode() == 200) {
                geofences = getGeofenceInfoFromResponse(response.getResponseMessage());
                currentUpdateStatus.setGeofencesJSON(response.getResponseMessage());
            }
        } catch (MalformedURLException e) {
            Logger.e(TAG, "Error requesting location", e);
        } catch (IOException e) {
            Logger.e(TAG, "Error requesting location", e);
        }
        
        return geofences;
    }
    
    /**
     * @param context
     * @return GeofenceManager instance
     */
    public static GeofenceManager getInstance(Context context) {
        // The first check runs without the lock so later calls skip synchronization; the second
        // check inside LOCK stops two first callers from both creating an instance.
        if (instance != null) {
            return instance;
        }
        
        synchronized (LOCK) {
            if (instance() == null) {
                instance = new GeofenceManager(context);
            }
            
            return instance();
        }
        
    }
    
    /**
     * Returns null instead of throwing when the text is not a JSON object; callers check for or
     * rely on that null.
     */
    private static JSONObject getJSONFromResponse(String response) {
        JSONObject loc = null;
        try {
            loc = new JSONObject(response);
        } catch (JSONException e) {
            Logger.e(TAG, "JSON Exception in reg response: HttpCode:" + response + " ,HttpResponseMsg: "
                    + response, e);
        }
        return loc;
    }
    
    /**
     * Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent identity on every
     * call. That is what lets removeGeofences by PendingIntent remove every trigger that an
     * earlier cycle registered.
     */
    final PendingIntent getTransitionPendingIntent() {
        Intent intent = new Intent(context, GeofenceIntentService.class);
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
    
    private static GeofenceManager instance() {
        return instance;
    }
    
    /**
     * Checks only that Google Play services are available on the device, not that googleApiClient
     * is connected.
     */
    private boolean isServicesConnected() {
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
    
    private boolean isUpdatingGeofencesInProgress() {
        return updatingGeofencesInProgress;
    }

    /**
     * Removes only the triggers whose request ids match the given regions. Completion goes through
     * RemoveDeprecatedGeofencesCallback into onRemoveGeofencesByRequestIdsResult.
     */
    final void removeCurrentGeofences(List<RalnevanGeofence> deprecatedGeofences) {
        List<String> geofenceIds = new ArrayList<String>(deprecatedGeofences.size());
        for (RalnevanGeofence ralnevanGeofence : deprecatedGeofences) {
            geofenceIds.add(ralnevanGeofence.getRegionId());
        }
            
        LocationServices.GeofencingApi.removeGeofences(googleApiClient, geofenceIds).setResultCallback(
                new RemoveDeprecatedGeofencesCallback(this));
    }

    /**
     * Runs after a successful removal. If there are new regions, it continues by adding them, and
     * onAddGeofencesResult later persists the state. Otherwise, it stores the JSON fetched in this
     * cycle as the current regions and ends the cycle.
     */
    private void onRemovedGeofences() {
        if (!currentUpdateStatus.getNewGeofences().isEmpty()) {
            Logger.d(TAG, "onRemovedGeofences: found new geofences - adding them");
            
            try {
                addNewGeofences(currentUpdateStatus.getNewGeofences());
            } catch (Throwable e) {
                Logger.e(TAG, "unexpected error while building geofences triggers", e);
                
                // The deprecated triggers are already gone, but the new ones were not added.
                // Pruning only the deprecated entries from the stored JSON keeps the stored
                // regions matching what is actually registered.
                if (!currentUpdateStatus.getDeprecatedGeofences().isEmpty()) {
                    Logger.d(TAG, "onRemovedGeofences: deprecated geofences were removed - updating current geofences state");
                    
                    try {
                        JSONObject geofencesJSON = getJSONFromResponse(SdkData.getCurrentRegions(context));
                        removeDeprecatedGeofences(geofencesJSON, currentUpdateStatus.getDeprecatedGeofences());
                        SdkData.setCurrentRegions(context, geofencesJSON.toString());
                        Logger.d(TAG, "onRemovedGeofences: new geofences status: " + SdkData.getCurrentRegions(context));
                    } catch (JSONException ex) {
                        Logger.e(TAG, "JSON Exception while parsing geofences JSON: " + ex.getMessage() + ". Current geofences state is invalid!!!");
                    }
                }

                disconnectClient();
            }
        } else {
            Logger.d(TAG, "onRemovedGeofences: no new geofences - disconnecting");
            // With nothing to add, the stored regions become the fetched JSON. When the fetch did
            // not return HTTP 200, that value is null.
            SdkData.setCurrentRegions(context, currentUpdateStatus.getGeofencesJSON());
            Logger.d(TAG, "onRemovedGeofences: new geofences status: " + SdkData.getCurrentRegions(context));
            disconnectClient();
        }
    }
    
    /**
     * Rewrites the "locations" array in place, keeping only entries whose regionId is not
     * deprecated. For example, stored [A, B, C] with deprecated [B] becomes [A, C]. Index j only
     * advances on kept entries, so the new array has no gaps. It throws JSONException when
     * "locations" or a "regionId" is missing.
     */
    private void removeDeprecatedGeofences(JSONObject geofencesJSON, List<RalnevanGeofence> deprecatedGeofences) throws JSONException {
        List<String> geofenceIds = new ArrayList<String>(deprecatedGeofences.size());
        for (RalnevanGeofence ralnevanGeofence : deprecatedGeofences) {
            geofenceIds.add(ralnevanGeofence.getRegionId());
        }

        JSONArray geofences = geofencesJSON.getJSONArray("locations");
        JSONArray remainingGeofences = new JSONArray();
        for (int i = 0, j = 0; i < geofences.length(); ++i) {
            JSONObject geofence = geofences.getJSONObject(i);
            if (!geofenceIds.contains(geofence.getString("regionId"))) {
                remainingGeofences.put(j++, geofence);
            }
        }
        
        geofencesJSON.put("locations", remainingGeofences);
    }
    
    /**
     * POSTs the device xid and region id to <twoPlus URL>/locations/<appKey>/enter or /exit. It
     * returns true only for HTTP 204 No Content. Any other status, or any exception, yields false,
     * and exceptions are logged.
     */
    private boolean sendGeofenceReportUpdateToRalnevanCloud(String regionId, boolean entering) {
        String appKey = RalnevanSDK.getAppKey(context);
        Uri uri = Uri.parse(Endpoint.getInstance(context).getTwoPlusURL()).buildUpon().appendPath("locations")
                .appendPath(appKey).appendPath(entering ? "enter" : "exit").build();
        
        boolean result = false;
        try {
        	Logger.d(TAG, "sendGeofenceReportUpdateToRalnevanCloud: sending " + (entering ? "entering" : "exiting") +
        			" event for geofence: " + regionId);
            HttpHelper.Response response = HttpHelper.post(uri.toString(),
                    "{\"xid\": \"" + SdkData.getXid(context) + "\", \"regionId\": \"" + regionId + "\"}", "json");
            if (response.getHttpResponseCode() == HttpURLConnection.HTTP_NO_CONTENT) {
                result = true;
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to send " + (entering ? "entering" : "exiting" ) + " event for region: " + regionId, e);
        }
        
        return result;
    }
    
    /**
     * Handle Geofence add result
     * 
     * @param statusCode 
     * @param regionIds
     */
    public void onAddGeofencesResult(int statusCode, String[] regionIds) {
        // On failure, removals done earlier in this cycle still took effect, so the stored regions
        // lose the deprecated entries but gain none of the new ones.
        if (statusCode != CommonStatusCodes.SUCCESS) {
            Logger.e(TAG, "Adding geofences failed");
            
            if (!currentUpdateStatus.getDeprecatedGeofences().isEmpty()) {
                Logger.d(TAG, "onAddGeofencesResult: deprecated geofences were removed - updating current geofences state");
                
                try {
                    JSONObject geofencesJSON = getJSONFromResponse(SdkData.getCurrentRegions(context));
                    removeDeprecatedGeofences(geofencesJSON, currentUpdateStatus.getDeprecatedGeofences());
                    SdkData.setCurrentRegions(context, geofencesJSON.toString());
                    Logger.d(TAG, "onAddGeofencesResult - thread: new geofences status: " + SdkData.getCurrentRegions(context));
                } catch (JSONException ex) {
                    Logger.e(TAG, "JSON Exception while parsing geofences JSON: " + ex.getMessage() + ". Current geofences state is invalid!!!");
                }
            }
        } else {
            Logger.d(TAG, "onAddGeofencesResult: event received. adding geofences succeeded");
            
            // geofencesJSON is null in a restore cycle, which re-adds the stored regions, so the
            // stored state is left unchanged there.
            if (currentUpdateStatus.getGeofencesJSON() != null) {
                SdkData.setCurrentRegions(context, currentUpdateStatus.getGeofencesJSON());
                Logger.d(TAG, "onAddGeofencesResult - thread: new geofences status: " + SdkData.getCurrentRegions(context));
            }
        }
        
        // Both outcomes end the cycle.
        disconnectClient();
    }
    
    /**
     * Handle Location Client connection
     */
    @Override
    public void onConnected(Bundle bundle) {
        Logger.d(TAG, "onConnected: event received");
        
        // The server request in getGeofenceInfoFromRalnevanCloud is a blocking HTTP call, so the work
        // runs on its own thread rather than in the connection callback.
        Thread worker = new Thread(new Runnable() {
            
            @Override
            public void run() {
                if (currentUpdateStatus.getLocation() != null) {
                    Logger.d(TAG, "onConnected - thread: retrieving geofences for: "
                            + createDebugString(currentUpdateStatus.getLocation()));
                    // Order matters: received regions must be set before current ones, because
                    // setCurrentGeofences computes the remaining, deprecated and new lists from
                    // both.
                    currentUpdateStatus.setReceivedGeofences(getGeofenceInfoFromRalnevanCloud(currentUpdateStatus.getLocation()));
                    currentUpdateStatus.setCurrentGeofences(getGeofenceInfoFromResponse(SdkData.getCurrentRegions(context)));
                    Logger.d(TAG, "onConnected - thread: received geofences for: "
                    		+ createDebugString(currentUpdateStatus.getLocation()) + " - " + currentUpdateStatus.getReceivedGeofences());
                    
                    if (currentUpdateStatus.getReceivedGeofences().isEmpty()) {
                        Logger.d(TAG, "onConnected - thread: no geofences found for: "
                                + createDebugString(currentUpdateStatus.getLocation()));
                        
                        // With no regions received, every current region counts as deprecated. All
                        // triggers are removed through the PendingIntent, and onRemovedGeofences
                        // then stores the fetched JSON, since there is nothing new to add.
                        if (!currentUpdateStatus.getDeprecatedGeofences().isEmpty()) {
                            Logger
                                    .d(TAG,
                                            "onConnected - thread: found deprecated geofences - removing all deprecated geofences");
                            PendingIntent pendingIntent = getTransitionPendingIntent();
                            LocationServices.GeofencingApi.removeGeofences(googleApiClient, pendingIntent).setResultCallback(
                                    new RemoveDeprecatedGeofencesCallback(GeofenceManager.this));
                        } else {
                            Logger.d(TAG, "onConnected - thread: no deprecated geofences found - disconnecting");
                            disconnectClient();
                        }
                    } else {
                        // None of the current regions survive, so all triggers are removed at once
                        // by PendingIntent. onRemovedGeofences then adds the new list, which here
                        // equals every received region.
                        if (currentUpdateStatus.getRemainingGeofences().isEmpty()) {
                            Logger
                                    .d(TAG,
                                            "onConnected - thread: no remaining geofences found - removing all of the current geofences: "
                                                    + createDebugString(currentUpdateStatus.getLocation()));
                            PendingIntent pendingIntent = getTransitionPendingIntent();
                            LocationServices.GeofencingApi.removeGeofences(googleApiClient, pendingIntent).setResultCallback(
                                    new RemoveAllGeofencesCallback(GeofenceManager.this));
                        } else if (currentUpdateStatus.getDeprecatedGeofences().isEmpty()) {
                            Logger.d(TAG, "onConnected - thread: no deprecated geofences found - no geofence triggers removal");
                            if (!currentUpdateStatus.getNewGeofences().isEmpty()) {
                                Logger.d(TAG, "onConnected - thread: found new geofences - adding triggers");
                                addNewGeofences(currentUpdateStatus.getNewGeofences());
                            } else {
                            	Logger.d(TAG, "onConnected - thread: no new geofences - no geofence triggers addition");
                            	disconnectClient();
                            }
                        } else {
                            Logger.d(TAG, "onConnected - thread: some current geofences are deprecated - partial geofence triggers removal");
                            // there are some matching regions, but not all of them - remove only deprecated ones:
                            removeCurrentGeofences(currentUpdateStatus.getDeprecatedGeofences());
                        }
                    }
                } else {
                    // Restore cycle: the stored regions act as the received list against an empty
                    // current list, so every stored region comes out as new and is registered
                    // again.
                    Logger.d(TAG, "onConnected - thread: restoring geofences");
                    currentUpdateStatus.setReceivedGeofences(getGeofenceInfoFromResponse(SdkData.getCurrentRegions(context)));
                    currentUpdateStatus.setCurrentGeofences(new ArrayList<RalnevanGeofence>());
                    
                    if (!currentUpdateStatus.getNewGeofences().isEmpty()) {
                        Logger.d(TAG, "onConnected - thread: found geofences to restore");
                        addNewGeofences(currentUpdateStatus.getNewGeofences());
                    } else {
                    	Logger.d(TAG, "onConnected - thread: no geofences to restore");
                    	disconnectClient();
                    }
                }
            }
        });
        
        worker.start();
    }
    
    /**
     * Handle failure to connect to Location client
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // can't really do anything on failure
        synchronized (updateLock) {
            updatingGeofencesInProgress = false;
            currentUpdateStatus = null;
            
            Logger.d(TAG, "onConnectionFailed: Location client connection failed: " + result.getErrorCode());
        }
        
    }

    /**
     * Only logs; a suspended connection leaves the cycle marked in progress.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        Logger.d(TAG, "onDisconnected: event received.");
    }

    /**
     * Handle Location Client disconnection
     */
    public void onDisconnected() {
        Logger.d(TAG, "onDisconnected: event received.");
    }
    
    /**
     * Handle Geofence remove result
     * 
     * @param statusCode 
     */
    public void onRemoveGeofencesByPendingIntentResult(int statusCode) {
        // A failed removal ends the cycle without touching the stored regions; a successful one
        // continues in onRemovedGeofences.
        if (statusCode != CommonStatusCodes.SUCCESS) {
            Logger.e(TAG, "Removing all geofences failed");
            disconnectClient();
        } else {
        	Logger.d(TAG, "onRemoveGeofencesByPendingIntentResult: event received. removing all geofences succeeded");
        	onRemovedGeofences();
        }
    }
    
    /**
     * Handle Geofence remove result
     * 
     * @param statusCode 
     */
    public void onRemoveGeofencesByRequestIdsResult(int statusCode) {
        // Same flow as the PendingIntent variant: failure ends the cycle and success continues in
        // onRemovedGeofences.
        if (statusCode != CommonStatusCodes.SUCCESS) {
            Logger.e(TAG, "Removing deprecated geofences failed");
            disconnectClient();
        } else {
        	Logger.d(TAG, "onRemoveGeofencesByPendingIntentResult: event received. removing deprecated geofences succeeded");
        	onRemovedGeofences();
        }
    }
    
    /**
     * Update geofences we monitor according to our location
     * 
     * @param location
     */
    public void registerNearbyGeofences(Location location) {
        // A null location is rejected here because a null location in GeofenceUpdateStatus would
        // select the restore branch in onConnected.
        if (location == null) {
            Logger.e(TAG, "registerNearbyGeofences received a null location");
            return;
        }
        
        Logger.d(TAG, "registerNearbyGeofences: was called with location: " + createDebugString(location));
        
        // The unsynchronized check skips the lock in the common busy case; the flag is checked
        // again inside updateLock so that only one caller starts a cycle.
        if (!isUpdatingGeofencesInProgress() && isServicesConnected()) {
        	Logger.d(TAG, "registerNearbyGeofences: calling connect");

            synchronized (updateLock) {
                if (!isUpdatingGeofencesInProgress()) {
                    updatingGeofencesInProgress = true;
                    currentUpdateStatus = new GeofenceUpdateStatus(location);
                    googleApiClient.connect();
                }
            }
        } else {
            // Reads the flag without the lock only to choose which reason to log.
            if (updatingGeofencesInProgress) {
                Logger.d(TAG, "registerNearbyGeofences: not connecting - update in progress");
            } else {
                Logger.d(TAG, "registerNearbyGeofences: not connecting - service is not connected");
            }
        }
    }
    
    /**
     * Restores the stored geofence triggers
     */
	public void restoreGeofences() {
		Logger.d(TAG, "restoreGeofences - restore request");

		// A status with a null location makes onConnected re-register the stored regions instead
		// of asking the server. The request is dropped when a cycle is already running or Play
		// services are unavailable.
		synchronized (updateLock) {
			if (!isUpdatingGeofencesInProgress() && isServicesConnected()) {
				updatingGeofencesInProgress = true;
				currentUpdateStatus = new GeofenceUpdateStatus(null);
				googleApiClient.connect();
			}
		}
	}
    
    /**
     * Reports entry into a region to the server; true only when the server answers HTTP 204.
     */
    boolean sendGeofenceEnteringReportUpdateToRalnevanCloud(String regionId) {
        return sendGeofenceReportUpdateToRalnevanCloud(regionId, true);
    }
    
    /**
     * Reports exit from a region to the server; true only when the server answers HTTP 204.
     */
    boolean sendGeofenceExitingReportUpdateToRalnevanCloud(String regionId) {
        return sendGeofenceReportUpdateToRalnevanCloud(regionId, false);
    }
    
    /**
     * Registers this object as both the connection and the connection-failure listener; connect is
     * not called here but by registerNearbyGeofences or restoreGeofences.
     */
    protected GeofenceManager(Context context) {
        this.context = context;
        this.googleApiClient = (new GoogleApiClient.Builder(context)).addApi(LocationServices.API)
        .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
    }
    
}
