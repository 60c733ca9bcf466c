/*
 * Gson model mapping the JSON keys responseCode and message onto two private strings.
 * getResponseCode turns the static counter into tempValue. getResponseMessage turns tempValue back
 * into counter and a new tempValue, so the two getters feed each other through state that every
 * instance shares.
 */
package com.evdelia.hceservice.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class for objects of GenerateOTP api response
 */
public class GenerateOTPResponse {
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
        int loopPointer = counter;
        int xorPart = loopPointer & ~0x2f | ~loopPointer & 0x2f;
        int carry = (loopPointer & 0x2f) << 1;
        // xorPart + carry is counter + 0x2f, and next evaluates to that sum, so counter 1 gives
        // 48.
        int next = ((xorPart | carry) << 1) - (carry ^ xorPart);
        tempValue = next % 128;
        boolean loopCounter = next % 2 != 0;
        String loopCounter2 = responseCode;
        if (loopCounter) {
            int length = ((Object[]) null).length;
        }
        return loopCounter2;
    }

    public final String getResponseMessage() {
        int loopPointer = tempValue;
        // Because -~x is x + 1, this is tempValue + 5. That gives 5 from the initial 0, or 53
        // after getResponseCode.
        loopPointer = (loopPointer & ~5 | ~loopPointer & 5) - ~((loopPointer & 5) << 1) - 1;
        int remainder = loopPointer % 128;
        counter = remainder;
        String loopCounter = responseMessage;
        if (loopPointer % 2 == 0) {
            int forced = 57 / 0;
        }
        // Equals remainder + 0x4b, so remainder 5 gives 80.
        int next = (remainder & 0x4b) - ~(remainder | 0x4b) - 1;
        tempValue = next % 128;
        int parity = next % 2;
        return loopCounter;
    }
}
