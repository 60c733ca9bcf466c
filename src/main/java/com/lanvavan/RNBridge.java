/*
 * React Native module, exposed to JavaScript as RNBridge, that forwards events from JavaScript
 * into the two static dispatchers. CleverTap events pass as parsed JSON, GTM events as a Bundle
 * built by jsonToBundle, and session events as the raw type string. clearListeners empties both
 * dispatchers.
 */
package com.lanvavan;

import android.os.Bundle;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class RNBridge extends ReactContextBaseJavaModule {
    private static Boolean isOn = false;

    public RNBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Returns null, not an exception, when the string is not a JSON object; jsonToBundle relies on
     * this to tell nested objects from plain values.
     */
    private static Bundle jsonStringToBundle(String jsonString) {
        try {
            return jsonToBundle(new JSONObject(jsonString));
        } catch (JSONException ex) {
            return null;
        }
    }

    private static Bundle jsonToBundle(JSONObject jsonObject) throws JSONException {
        Bundle bundle = new Bundle();
        Iterator<String> iter = jsonObject.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            // Every value is read as text, so numbers and booleans become strings and arrays stay
            // as their JSON text. For example, {"a":1,"b":{"c":true}} gives a as "1" and b as a
            // nested Bundle with c as "true"; a string value that holds JSON object text also
            // becomes a Bundle.
            String value = jsonObject.getString(key);
            Bundle valueBundle = jsonStringToBundle(value);
            if (valueBundle != null)
                bundle.putBundle(key,  valueBundle);
            else
                bundle.putString(key, value);

        }
        return bundle;
    }

    @Override
    public String getName() {
        return "RNBridge";
    }

    @ReactMethod
    public void triggerCleverTapEvent(String data) {
        try {
            JSONObject eventData = new JSONObject(data);
            EventDispatcher.dispatchCleverTapEvent(eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void triggerGTMEvent(String eventType, String data) {
        // If data is not a JSON object, the listeners receive a null Bundle.
        Bundle gtmParams = jsonStringToBundle(data);
        EventDispatcher.dispatchGtmEvent(eventType, gtmParams);
    }

    @ReactMethod
    public void triggerSessionEvent(String eventType) {
        SessionEventDispatcher.dispatchSessionEvent(eventType);
    }

    @ReactMethod
    public void clearListeners() {
        EventDispatcher.clearListeners();
        SessionEventDispatcher.clearListeners();
    }

}
