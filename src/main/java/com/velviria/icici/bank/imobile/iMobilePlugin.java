package com.velviria.icici.bank.imobile;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's own Cordova plug-in: it keeps the page's callback for native results (UPI credentials),
 * the customer's NRI flag, the extra names of the web-view screen and the location request that
 * waits on the location settings screen.
 */
public class iMobilePlugin extends CordovaPlugin {
    /** Extras of WebViewActivity: the form object, its message, the URL to post to and its encoding. */
    public static final String U = "obj";
    public static final String V = "msg";
    public static final String W = "url";
    public static final String X = "enctype";

    public static boolean isNriCustomer;
    public static iMobilePlugin activeInstance;
    public static CallbackContext callbackContext;
    public String pendingLocationRequest;

    public static String getClientId() {
        return ((ApplicationiMobile) IMOBILE.getAppContext().getApplicationContext()).getClientId();
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callback) throws JSONException {
        callbackContext = callback;
        return false;
    }

    /** Answers the page with the last known position. */
    void requestLocation(String args) {
        LocationManager manager = (LocationManager) cordova.getActivity().getSystemService(Context.LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (callbackContext == null) {
            return;
        }
        if (location == null) {
            callbackContext.error("location unavailable");
            return;
        }
        try {
            callbackContext.success(new JSONObject().put("latitude", location.getLatitude())
                    .put("longitude", location.getLongitude()));
        } catch (JSONException e) {
            callbackContext.error(e.getMessage());
        }
    }

    /** Back from the location settings screen (request 1221): the waiting request runs again. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1221 && activeInstance != null) {
            cordova.getActivity().runOnUiThread(new LocationCheckTask(activeInstance, activeInstance.pendingLocationRequest));
        }
    }
}
