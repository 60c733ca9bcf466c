/*
 * Gson model mapping the JSON keys responseCode and message onto two private strings. Each getter
 * returns its field after stepping static ints that all instances share. getResponseCode sets
 * counter, and getResponseMessage then reads it, so call order changes the values computed.
 */
package com.evdelia.hceservice.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class for objects of ConfirmProvisioning api response
 */
public class ConfirmProvisioningResponse {
    // State counters advanced by every getter; certain states make a getter throw.
    private static int counter = 1;
    private static int tempValue = 0;

    @SerializedName("responseCode")
    @Expose
    private String responseCode;

    @SerializedName("message")
    @Expose
    private String responseMessage;

    public final String getResponseCode() {
        // From counter 1, loopPointer is 84 and tempValue is 84. Then 84 + 73 = 157, which leaves
        // counter at 29.
        int loopPointer = counter + 84 - 1;
        int remainder = tempValue = loopPointer % 128;
        int parity = loopPointer % 2;
        String loopCounter = responseCode;
        loopPointer = remainder + 74 - 1;
        counter = loopPointer % 128;
        if (loopPointer % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return loopCounter;
    }

    public final String getResponseMessage() {
        int loopPointer = counter;
        int low = loopPointer & 0x2d;
        // Reduces to counter + 0x2d. That is 46 from the initial counter, or 74 once
        // getResponseCode has run once from the start.
        int loopPointer2 = ((loopPointer ^ 0x2d | low) << 1) - ((loopPointer | 0x2d) & ~low);
        tempValue = loopPointer2 % 128;
        String loopCounter = responseMessage;
        if (loopPointer2 % 2 != 0) {
            int forced = 18 / 0;
        }
        return loopCounter;
    }
}
