/*
 * Gson model for the JSON keys clientWalletAccountId, responseCode and message. Both getters read
 * the static counter and write tempValue. Nothing assigns counter, so it stays 1 and each call
 * stores the same numbers.
 */
package com.evdelia.hceservice.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class for objects of UnRegisterDevice api response
 */
public class UnRegisterDeviceResponse {
    // State counters advanced by every getter; certain states make a getter throw.
    private static int counter = 1;
    private static int tempValue = 0;
    @SerializedName("clientWalletAccountId")
    @Expose
    private String clientWalletAccountId;

    @SerializedName("responseCode")
    @Expose
    private String responseCode;

    @SerializedName("message")
    @Expose
    private String responseMessage;

    public final String getResponseMessage() {
        int loopPointer = counter;
        int sum = loopPointer + 124;
        // sum & ~0 is sum and sum | -1 is -1, so next is counter + 123. From 1, tempValue gets
        // 124, then 116 below.
        int next = (sum & ~0) + (sum | -1);
        tempValue = next % 128;
        int parity = next % 2;
        String loopCounter2 = responseMessage;
        int after = loopPointer + 116 - 1;
        tempValue = after % 128;
        int parity2 = after % 2;
        return loopCounter2;
    }

    public final String getResponseCode() {
        int loopPointer = counter;
        int sum = ((loopPointer | 0x30) << 1) - (loopPointer ^ 0x30);
        int next = ((sum | -1) << 1) - ~sum;
        tempValue = next % 128;
        String loopCounter2 = responseCode;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int combined = loopPointer | 0x79;
        // With x = counter ^ 0x79, ~-x is x - 1, so after is counter + 0x79. From 1, tempValue is
        // 48 first, then 122.
        int after = (combined << 1) - ~-(~(loopPointer & 0x79) & combined) - 1;
        tempValue = after % 128;
        int parity = after % 2;
        return loopCounter2;
    }
}
