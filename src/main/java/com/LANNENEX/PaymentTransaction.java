/*
 * Holds one payment outcome and turns it into a JSON object for reporting. Static user and session
 * values are shared by every instance and are read when toJson runs, not when the object is built.
 */
package com.LANNENEX;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentTransaction {
    /**
     * These are static, so every JSON produced carries the current values. Both default to empty
     * strings.
     */
    public static String userId = "";
    public static String sessionKey = "";
    private String cardType;
    private String cardIssuer;

    private String stan;
    private String status;
    private String statusCode;
    private String operationId;

    /**
     * uniqueid is stored as stan and operationid as operationId.
     */
    public PaymentTransaction(String cardType, String cardIssuerCode, String status, String statusCode, String operationid, String uniqueid) {

        this.cardType = cardType;
        this.cardIssuer = cardIssuerCode;
        this.status = status;
        this.statusCode = statusCode;
        this.stan = uniqueid;
        this.operationId = operationid;
    }

    /**
     * The context argument is not read. With org.json, a null field removes its key instead of
     * writing null.
     */
    public JSONObject toJson(Context ctx) {
        JSONObject retJSONObject = new JSONObject();
        try {
            retJSONObject.put("CardType", cardType);
            retJSONObject.put("CardIssuer", cardIssuer);
            retJSONObject.put("Status", status);
            retJSONObject.put("StatusCode", statusCode);
            retJSONObject.put("OPERATIONID", operationId);
            retJSONObject.put("Stan", stan);
            retJSONObject.put("UserId", userId);
            retJSONObject.put("SESSIONKEY", sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return retJSONObject;
    }
}
