/*
 * Holds a string-to-string payments map read from the payments_info JSON key.
 */
package com.ralnotec.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class PaymentPayloadObject {
    @SerializedName("payments_info")
    public Map<String, String> paymentsInfo;

}
