/*
 * Gson model for the JSON keys message and responseCode. getResponseCode reads the static counter
 * and writes tempValue, while getResponseMessage reads tempValue and writes counter. Both ints are
 * shared by every instance, so each getter's numbers depend on the other's last call.
 */
package com.evdelia.hceservice.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyOTPResponse {
    // State counters advanced by every getter; certain states make a getter throw.
    private static int counter = 1;
    private static int tempValue = 0;

    @SerializedName("message")
    @Expose
    private String responseMessage;

    @SerializedName("responseCode")
    @Expose
    private String responseCode;

    public final String getResponseCode() {
        int loopPointer = counter;
        int low = loopPointer & 0x6f;
        int doubled = (loopPointer ^ 0x6f | low) << 1;
        int negXor = -(~low & (loopPointer | 0x6f));
        // Evaluates to counter + 0x6f and is then replaced by counter + 0x2f, so from 1, tempValue
        // ends at 48.
        int next = ((doubled | negXor) << 1) - (doubled ^ negXor);
        tempValue = next % 128;
        int parity = next % 2;
        String loopCounter2 = responseCode;
        int low2 = loopPointer & 0x2f;
        int combined = loopPointer ^ 0x2f | low2;
        int after = (low2 & combined) + (combined | low2);
        tempValue = after % 128;
        int parity2 = after % 2;
        return loopCounter2;
    }

    public final String getResponseMessage() {
        int loopPointer = tempValue;
        int next = loopPointer + 56 - 1;
        counter = next % 128;
        String loopCounter2 = responseMessage;
        if (next % 2 == 0) {
            int forced = 83 / 0;
        }
        // Equals tempValue + 27, after tempValue + 55 above. From 0, counter goes to 55 then 27;
        // from 48, it goes to 103 then 75.
        int after = (loopPointer ^ 0x1c) + ((loopPointer & 0x1c) << 1) - 1;
        counter = after % 128;
        if (after % 2 == 0) {
            ((VerifyOTPResponse) null).superHashCode();
        }
        return loopCounter2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
