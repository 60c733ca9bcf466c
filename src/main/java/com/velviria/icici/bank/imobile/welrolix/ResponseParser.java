package com.velviria.icici.bank.imobile.welrolix;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the reply array that the adapters hand to a ResponseCallback.
 */
public class ResponseParser {

    public boolean isFailure(JSONArray response) {
        JSONObject first = response.optJSONObject(0);
        return first == null || "FAIL".equalsIgnoreCase(first.optString("status"));
    }

    /** The message of a failed reply: the server's MESSAGE when its data holds one, else its text. */
    public String parseMessage(JSONArray response) {
        JSONObject first = response.optJSONObject(0);
        String data = first == null || first.isNull("data") ? "" : first.optString("data");
        try {
            JSONObject rs = new JSONObject(data).optJSONObject("MB");
            rs = rs == null ? null : rs.optJSONObject("RS");
            if (rs != null && rs.has("MESSAGE")) {
                return rs.getString("MESSAGE");
            }
        } catch (JSONException e) {
            // not JSON: the text itself is the message
        }
        return data;
    }

    public JSONObject getDataObject(JSONArray response) throws JSONException {
        return new JSONObject(response.getJSONObject(0).getString("data"));
    }

    /** A reply is successful when the call succeeded and its MB.RS STATUSCODE is "0". */
    public boolean isSuccessful(JSONObject data) {
        if (data == null || !data.optBoolean("isSuccessful")) {
            return false;
        }
        JSONObject mb = data.optJSONObject("MB");
        JSONObject rs = mb == null ? null : mb.optJSONObject("RS");
        return rs != null && "0".equals(rs.optString("STATUSCODE"));
    }
}
