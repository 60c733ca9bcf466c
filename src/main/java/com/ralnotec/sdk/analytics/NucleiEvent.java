/*
 * Pairs the key used in the pushed event map (customKey) with the key that collectEvents tests
 * against the desc_ pattern (inclusiveKey).
 */
package com.ralnotec.sdk.analytics;

import com.ralnotec.sdk.utilities.Logger;

import org.json.JSONObject;

public class NucleiEvent {

    public String customKey;
    public String inclusiveKey;

    public NucleiEvent() {
    }

    static NucleiEvent fromJson(String jsonString) {
        try {

            JSONObject jsonObject = new JSONObject(jsonString);
            // Malformed JSON or a missing key lands in the catch, so callers get null.
            return new NucleiEvent(jsonObject.getString("customKey"),
                    jsonObject.getString("inclusiveKey"));
        } catch (Exception e) {
            Logger.logException(e);
        }
        return null;
    }

    public NucleiEvent(String customKey, String inclusiveKey) {
        this.customKey = customKey;
        this.inclusiveKey = inclusiveKey;
    }
}
