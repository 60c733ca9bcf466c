/*
 * Holds the fields of a payment result, and Gson reads and writes each public field under the JSON
 * key named in its SerializedName annotation.
 */
package com.ralnotec.provider_sdk.provider.activity;

import com.google.gson.annotations.SerializedName;

public class PaymentPayload {
    @SerializedName("orderUid")
    public String orderUid;
    @SerializedName("transactionId")

    public String transactionId;
    @SerializedName("paymentMode")

    public String paymentMode;

    @SerializedName("amount")
    public double amount;

    @SerializedName("signature")
    public String signature;

}
