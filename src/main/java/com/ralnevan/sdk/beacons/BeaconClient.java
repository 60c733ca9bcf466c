/*
 * Fetches beacon rules for a major from the beacons web service and reports region events to it,
 * using the HTTP helpers it inherits. beaconsNearbyMajor runs on the calling thread and turns the
 * array that regionsNearby returns into BeaconRule objects. Each of the four register methods
 * starts a fresh RegisterEventTask that posts one event in the background. The two overridden
 * hooks supply the URL path segment and the request key that the inherited code uses.
 */
package com.ralnevan.sdk.beacons;

import android.content.Context;

import com.ralnevan.sdk.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BeaconClient extends LocalRegionClient {

    private BeaconService beaconService;

    public BeaconClient(BeaconService beaconService, Context context) {
        super(context);
        this.beaconService = beaconService;
    }

    /**
     * Returns null in four cases: either argument is null, the request cannot be built, the
     * request cannot be sent, or any array element fails to become a BeaconRule. In that last case
     * the partial list is discarded. A response without rules gives an empty list, which
     * GetRulesTask treats as success.
     */
    public ArrayList beaconsNearbyMajor(Integer major, Integer maxBeacons) {

        ArrayList result = null;

        Logger.d(BeaconService.TAG, "Beacons nearby major Request attempt");

        if (major != null && maxBeacons != null) {
            JSONObject jsonRequest = new JSONObject();
            try {
                jsonRequest.put("major", major);
                jsonRequest.put("maxBeacons", maxBeacons);
            } catch (JSONException e) {
                Logger.e(BeaconService.TAG, "Could not assemble json request");
                return result;
            }
            JSONArray jsonArray = regionsNearby(jsonRequest);
            if (jsonArray != null) {
                result = new ArrayList();
                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        BeaconRule beaconRule = new BeaconRule(jsonObject);
                        result.add(beaconRule);
                    }
                } catch (Exception e) {
                    Logger.e(BeaconService.TAG, "Could not extract json objects from beacon service", e);
                    result = null;
                }
            }
        }
        return result;
    }
    
    protected String regionIdField() {
        // Key under which RegisterEventTask sends the region id, e.g. {"xid": ...,
        // "beaconRegionId": "r1"}.
        return "beaconRegionId";
    }
    
    protected String service() {
        // Used both as the URL path segment and as the name of the array read from the nearby
        // response.
        return "beacons";
    }
    
    public void registerDwellEventForRegion(String beaconRegionId) {
        RegisterEventTask registerEventTask = new RegisterEventTask();
        registerEventTask.execute("dwell", beaconRegionId);
    }

    public void registerEnterEventForRegion(String beaconRegionId) {
        RegisterEventTask registerEventTask = new RegisterEventTask();
        registerEventTask.execute("enter", beaconRegionId);
    }

    public void registerExitWithDwellEventForRegion(String beaconRegionId) {
        RegisterEventTask registerEventTask = new RegisterEventTask();
        registerEventTask.execute("exitWithDwell", beaconRegionId);
    }

    public void registerExitWithoutDwellEventForRegion(String beaconRegionId) {
        RegisterEventTask registerEventTask = new RegisterEventTask();
        registerEventTask.execute("exitWithoutDwell", beaconRegionId);
    }

}
