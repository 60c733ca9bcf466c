package com.velviria.icici.bank.imobile.welrolix;

import org.json.JSONArray;

/**
 * Receives the reply of an adapter call: a one-element array whose object holds "reqcode", "data"
 * (the reply text) and, for a failure, "status" "FAIL".
 */
public interface ResponseCallback {
    void onResponse(JSONArray response);
}
