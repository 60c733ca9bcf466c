// Stand-in for IBM MobileFirst (com.worklight), which no registry serves: the answer to one request.
package com.worklight.wlclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class WLResponse {
    private final int status;
    private final String responseText;

    public WLResponse(int status, String responseText) {
        this.status = status;
        this.responseText = responseText;
    }

    public String getResponseText() {
        return responseText;
    }

    /** The body as JSON, or null when it is none. */
    public JSONObject getResponseJSON() {
        try {
            return new JSONObject(responseText);
        } catch (JSONException | NullPointerException notJson) {
            return null;
        }
    }
}
