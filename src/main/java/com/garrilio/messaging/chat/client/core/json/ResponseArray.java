package com.garrilio.messaging.chat.client.core.json;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A JSON array of the chat server's answers (the events of a poll, the fields of a form).
 */
public class ResponseArray {

    private final JSONArray array;

    public ResponseArray(JSONArray array) {
        this.array = array;
    }

    public ResponseArray(StreamParser parser) throws ParseException2 {
        Object value = parser.parse();
        if (!(value instanceof JSONArray)) {
            throw new ParseException2("not a JSON array", null);
        }
        this.array = (JSONArray) value;
    }

    public int length() {
        return array.length();
    }

    public JsonObject2 getObject(int index) {
        JSONObject object = array.optJSONObject(index);
        return object != null ? new JsonObject2(object) : null;
    }

    public JsonObject2 get(int index) {
        return getObject(index);
    }
}
