/*
 * Gson model mapping the JSON keys responseCode and message onto two private strings. Each getter
 * returns its field after modular arithmetic over two static ints shared by every instance, so one
 * call shifts where the next call starts. Both ints stay within 0 to 127.
 */
package com.evdelia.hceservice.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class for objects of CardLCMOperation api response
 */
public class CardLCMOperationResponse {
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
        int loopPointer = counter + 65;
        int remainder = loopPointer % 128;
        tempValue = remainder;
        String loopCounter = responseCode;
        if (loopPointer % 2 != 0) {
            int forced = 74 / 0;
        }
        int masked = remainder & 0x15;
        // masked + (remainder ^ 0x15 | masked) equals remainder + 0x15. Counter 1 gives
        // loopPointer 66, so counter becomes 87.
        int next = masked + (remainder ^ 0x15 | masked);
        counter = next % 128;
        int parity = next % 2;
        return loopCounter;
    }

    public final String getResponseMessage() {
        int loopPointer = counter;
        int low = loopPointer & 0x3f;
        int xorPart = (loopPointer | 0x3f) & ~low;
        int shifted = low << 1;
        // xorPart + shifted equals counter + 63, so counter 1 yields 64.
        int loopPointer2 = (xorPart & shifted) + (xorPart | shifted);
        tempValue = loopPointer2 % 128;
        String loopCounter2 = responseMessage;
        if (loopPointer2 % 2 != 0) {
            ((CardLCMOperationResponse) null).superHashCode();
        }
        return loopCounter2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
