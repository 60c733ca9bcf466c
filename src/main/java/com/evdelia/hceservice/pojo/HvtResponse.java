/*
 * Gson model for the JSON keys isHvtSupported, hvtLimit, responseCode and message. Getters return
 * their fields after modular arithmetic on two static ints shared by every instance.
 * getIsHvtSupported and getResponseCode only read counter, so only getHvtLimit moves it.
 */
package com.evdelia.hceservice.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HvtResponse {
    // State counters advanced by every getter; certain states make a getter throw.
    private static int counter = 1;
    private static int tempValue = 0;

    @SerializedName("isHvtSupported")
    @Expose
    private Boolean isHvtSupported;

    /**
     * A primitive double, so an absent key leaves 0.0 instead of null, unlike the Boolean
     * isHvtSupported.
     */
    @SerializedName("hvtLimit")
    @Expose
    private double hvtLimit;

    @SerializedName("responseCode")
    @Expose
    private String responseCode;

    @SerializedName("message")
    @Expose
    private String responseMessage;

    public final Boolean getIsHvtSupported() {
        int loopPointer = counter;
        int next = (loopPointer & 0x1e) + (loopPointer | 0x1e) - 1;
        tempValue = next % 128;
        int parity = next % 2;
        Boolean loopCounter2 = isHvtSupported;
        int doubled = (loopPointer ^ 0x77 | loopPointer & 0x77) << 1;
        int negXor = -(~loopPointer & 0x77 | loopPointer & ~0x77);
        // doubled + negXor is counter + 0x77, and it overwrites the tempValue set above. Counter 1
        // gives 30, then 120.
        int after = ((doubled | negXor) << 1) - (negXor ^ doubled);
        tempValue = after % 128;
        int parity2 = after % 2;
        return loopCounter2;
    }

    public final String getResponseCode() {
        int loopPointer = counter;
        int combined = loopPointer | 0x47;
        int doubled = combined << 1;
        int negXor = -(~(loopPointer & 0x47) & combined);
        // Evaluates to counter + 0x47, so counter 1 gives 72.
        int next = ((doubled | negXor) << 1) - (negXor ^ doubled);
        tempValue = next % 128;
        String loopCounter = responseCode;
        if (next % 2 != 0) {
            ((HvtResponse) null).superHashCode();
        }
        return loopCounter;
    }

    public final double getHvtLimit() {
        int loopPointer = (counter & 0x35) + (counter | 0x35);
        int remainder = loopPointer % 128;
        tempValue = remainder;
        int parity = loopPointer % 2;
        double loopCounter = hvtLimit;
        // remainder ^ 0x1b plus twice their common bits is remainder + 0x1b. From counter 1, the
        // value 54 becomes 81 as the new counter.
        int after = (remainder & ~0x1b | ~remainder & 0x1b) + ((remainder & 0x1b) << 1);
        counter = after % 128;
        int parity2 = after % 2;
        return loopCounter;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
