/*
 * Wraps an org.json JSONObject so the chat's answers can be read with getters that return a
 * fallback instead of throwing. It is built from a JSONObject or from a StreamParser, whose parsed
 * value must be an object.
 */
package com.garrilio.messaging.chat.client.core.json;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A JSON object of the chat server's answers; a missing key reads as null (0 for numbers).
 */
public class JsonObject2 {

    private final JSONObject json;

    public JsonObject2(JSONObject json) {
        this.json = json;
    }

    public JsonObject2(StreamParser parser) throws ParseException2 {
        Object value = parser.parse();
        if (!(value instanceof JSONObject)) {
            // A JSON array or a bare value at the top level is rejected here.
            throw new ParseException2("not a JSON object", null);
        }
        this.json = (JSONObject) value;
    }

    public String getString(String key) {
        // Falls back to null here, while optString(key) falls back to "".
        return optString(key, null);
    }

    public String optString(String key) {
        return optString(key, "");
    }

    public String optString(String key, String fallback) {
        // isNull is true both for a missing key and for JSON null, so either gives the fallback
        // rather than the text "null".
        return json.isNull(key) ? fallback : json.optString(key, fallback);
    }

    public long getLong(String key) {
        // optLong gives 0 when the key is missing or not a number; a numeric string is converted.
        return json.optLong(key);
    }

    public int optInt(String key, int fallback) {
        return json.optInt(key, fallback);
    }

    public boolean optBoolean(String key, boolean fallback) {
        return json.optBoolean(key, fallback);
    }

    public ResponseArray getArray(String key) {
        JSONArray array = json.optJSONArray(key);
        // Returns null when the key is missing or its value is not an array.
        return array != null ? new ResponseArray(array) : null;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
