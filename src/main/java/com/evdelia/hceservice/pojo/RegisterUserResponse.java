/*
 * Gson model for the JSON keys responseCode, clientWalletAccountId and message. Every getter reads
 * the static tempValue and writes counter, both shared across instances. No method here assigns
 * tempValue, so it keeps its initial 0 and each getter computes the same values on every call.
 */
package com.evdelia.hceservice.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class for objects of RegisterUser api response
 */
public class RegisterUserResponse {
    // State counters advanced by every getter; certain states make a getter throw.
    private static int counter = 1;
    private static int tempValue = 0;
    @SerializedName("responseCode")
    @Expose
    private String responseCode;

    @SerializedName("clientWalletAccountId")
    @Expose
    private String clientWalletAccountId;

    @SerializedName("message")
    @Expose
    private String responseMessage;

    public final String getResponseCode() {
        int loopPointer = tempValue;
        int combined = loopPointer | 0x65;
        int doubled = combined << 1;
        int negXor = -(combined & ~(loopPointer & 0x65));
        // doubled + negXor is tempValue + 0x65, which gives 101 from 0. Counter is then
        // overwritten below.
        int next = (doubled ^ negXor) + ((negXor & doubled) << 1);
        counter = next % 128;
        int parity = next % 2;
        String loopCounter = responseCode;
        // (x & k) + (x | k) is x + k, so counter ends at 0x55, which is 85.
        int after = (loopPointer & 0x55) + (loopPointer | 0x55);
        counter = after % 128;
        int parity2 = after % 2;
        return loopCounter;
    }

    public final String getResponseMessage() {
        int loopPointer = tempValue;
        // -~y is y + 1, so this is tempValue + 5, and counter becomes 5.
        int next = (loopPointer & ~5 | ~loopPointer & 5) - ~((loopPointer & 5) << 1) - 1;
        counter = next % 128;
        String loopCounter2 = responseMessage;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int xorPart = loopPointer ^ 0x27;
        int carry = (loopPointer & 0x27) << 1;
        // Adds tempValue and 0x27 through xor and shifted carry, leaving counter at 39.
        int after = (xorPart ^ carry) + ((carry & xorPart) << 1);
        counter = after % 128;
        int parity = after % 2;
        return loopCounter2;
    }

    public final String getClientWalletAccountId() {
        int loopPointer = tempValue;
        int low = loopPointer & 0x43;
        int combined = loopPointer ^ 0x43 | low;
        // low | combined is tempValue | 0x43 and their xor is tempValue ^ 0x43, so next is
        // tempValue + 0x43, which is 67.
        int next = ((low | combined) << 1) - (low ^ combined);
        counter = next % 128;
        String loopCounter = clientWalletAccountId;
        if (next % 2 == 0) {
            int forced = 8 / 0;
        }
        // Reduces to tempValue + 0x7b, so counter ends at 123.
        int after = ((loopPointer | 0x7b) << 1) - (loopPointer ^ 0x7b);
        counter = after % 128;
        int parity = after % 2;
        return loopCounter;
    }
}
