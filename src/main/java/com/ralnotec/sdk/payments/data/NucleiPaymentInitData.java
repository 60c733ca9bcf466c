package com.ralnotec.sdk.payments.data;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * What the partner needs to take a payment: the payment, its order and category.
 */
public class NucleiPaymentInitData {
    public String provider;
    public String shouldContinueToPaymentFlow;
    public NucleiPayment nucleiPayment;
    public OrderPayload orderPayload;
    public CategoryPayload categoryPayload;

    public static class OrderPayload {
    }

    public static class CategoryPayload {
        @SerializedName("categoryId")
        public int categoryId;
        @SerializedName("categoryDetails")
        public Map<String, String> categoryDetails;
    }
}
