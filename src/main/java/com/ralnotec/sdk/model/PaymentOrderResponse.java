/*
 * Holds a payment order reply whose fields Gson fills from the JSON keys named in each
 * @SerializedName.
 */
package com.ralnotec.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class PaymentOrderResponse {

    @SerializedName("code")
    @Expose
    public String code;

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("amount")
    @Expose
    public String amount;

    /**
     * The JSON key is orderId while the field is orderUid.
     */
    @SerializedName("orderId")
    @Expose
    public String orderUid;

    @SerializedName("currency_code")
    @Expose
    public String currencyCode;

    @SerializedName("payLoad")
    @Expose
    public Map<String, String> payLoad = new HashMap<>();

    @Override
    public String toString() {
        return "PaymentOrderResponse{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", orderUid='" + orderUid + '\'' +
                ", payLoad=" + payLoad +
                '}';
    }
}
