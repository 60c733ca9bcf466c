/*
 * Gson model for the JSON keys responseCode, message and stepUpRequest. Getters return their
 * fields after modular arithmetic on two static ints shared by every instance. getResponseMessage
 * and getStepUpRequest turn counter into tempValue, while getResponseCode turns tempValue into
 * counter.
 */
package com.evdelia.hceservice.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelvinex.cbp.external.common.StepUpRequest;

import java.util.ArrayList;

public class StepUpResponse {
    // State counters advanced by every getter; certain states make a getter throw.
    private static int counter = 1;
    private static int tempValue = 0;

    @SerializedName("responseCode")
    @Expose
    private String responseCode;

    @SerializedName("message")
    @Expose
    private String responseMessage;

    /**
     * Holds the StepUpRequest type imported from an external common package, not the
     * responseobject StepUpRequest that the listeners take. The getter returns this list itself.
     */
    @SerializedName("stepUpRequest")
    @Expose
    private ArrayList<StepUpRequest> stepUpRequest;

    public final String getResponseMessage() {
        int loopPointer = counter;
        int doubled = (loopPointer | 0x67) << 1;
        int negXor = -(loopPointer ^ 0x67);
        int next = (doubled & negXor) + (doubled | negXor);
        tempValue = next % 128;
        int parity = next % 2;
        String loopCounter2 = responseMessage;
        // Equals counter + 0x79 and replaces the tempValue set above. Counter 1 gives 104, then
        // 122.
        int after = (loopPointer & ~0x79 | ~loopPointer & 0x79) - ~((loopPointer & 0x79) << 1) - 1;
        tempValue = after % 128;
        int parity2 = after % 2;
        return loopCounter2;
    }

    public final String getResponseCode() {
        int loopPointer = tempValue;
        int low = loopPointer & 0x67;
        int doubled = (loopPointer ^ 0x67 | low) << 1;
        int negXor = -(~low & (loopPointer | 0x67));
        int next = ((doubled | negXor) << 1) - (doubled ^ negXor);
        counter = next % 128;
        int parity = next % 2;
        String loopCounter = responseCode;
        int sum = (loopPointer & 0x58) + (loopPointer | 0x58);
        // (sum | -1) << 1 is -2, so after is sum - 1, which is tempValue + 87. That is 87 from 0,
        // or 81 if getResponseMessage left 122.
        int after = ((sum | -1) << 1) - ~sum;
        counter = after % 128;
        if (after % 2 == 0) {
            ((StepUpResponse) null).superHashCode();
        }
        return loopCounter;
    }

    public final ArrayList<StepUpRequest> getStepUpRequest() {
        int loopPointer = counter;
        // Reduces to counter + 0x3b, so counter 1 gives 60.
        int next = (loopPointer ^ 0x3c) + ((loopPointer & 0x3c) << 1) - 1;
        tempValue = next % 128;
        ArrayList<StepUpRequest> loopCounter = stepUpRequest;
        if (next % 2 != 0) {
            int forced = 55 / 0;
        }
        return loopCounter;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
