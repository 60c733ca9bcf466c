package com.ralnotec.sdk.payments.data;

import com.google.gson.annotations.SerializedName;

/**
 * The payment of one order, read from the "payload" of the SDK's payment order; extraPayload keeps
 * that JSON as it came.
 */
public class NucleiPayment {
    @SerializedName("orderUid")
    public String orderId;
    @SerializedName("categoryId")
    public int categoryId;
    @SerializedName("amount")
    public double totalAmount;
    @SerializedName("transactionId")
    public String transactionId;
    @SerializedName("paymentMode")
    public String paymentMode;
    /**
     * 0: the SDK's own order details open when the payment finishes; otherwise the partner's.
     */
    @SerializedName("destination")
    public int destination;
    public String extraPayload;
}
