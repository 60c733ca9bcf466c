/*
 * Creates empty JSONObjects and parses strings into them through instance methods. parseJson
 * throws JSONException on malformed text rather than returning null.
 */
package com.peltara.androidcommons.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps {@link JSONObject} creation and parsing in instance methods
 */
public class JsonHelper {

    @NonNull
    public JSONObject newJsonObject() {
        return new JSONObject();
    }

    @Nullable
    public JSONObject parseJson(@NonNull String str) throws JSONException {
        return new JSONObject(str);
    }
}
