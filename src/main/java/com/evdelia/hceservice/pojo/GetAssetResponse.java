/*
 * Gson model for four JSON keys: contentType, responseCode, message and mediaContents, the last an
 * array of MediaContent. Its getters return their fields after chaining modular arithmetic through
 * the static counter and tempValue shared by all instances. getMediaContents and getContentType
 * read counter, while getResponseMessage and getResponseCode read tempValue. Each getter writes
 * one or both ints, so results depend on the order of earlier calls in the process.
 */
package com.evdelia.hceservice.pojo;

import com.evdelia.hceservice.responseobject.contentguid.MediaContent;
import com.google.gson.annotations.SerializedName;

/**
 * Model class for objects of GetAsset api response
 */
public class GetAssetResponse {
    // State counters advanced by every getter; certain states make a getter throw.
    private static int counter = 1;
    private static int tempValue = 0;

    @SerializedName("contentType")
    @com.google.gson.annotations.Expose
    private String contentType;

    @SerializedName("responseCode")
    @com.google.gson.annotations.Expose
    private String responseCode;

    @SerializedName("message")
    @com.google.gson.annotations.Expose
    private String responseMessage;

    /**
     * Stays null when the key is absent from the JSON, and the getter returns this array itself,
     * not a copy.
     */
    @SerializedName("mediaContents")
    @com.google.gson.annotations.Expose
    private MediaContent[] mediaContents;

    public final MediaContent[] getMediaContents() {
        int loopPointer = counter;
        int low = loopPointer & 0x43;
        // Reduces to counter + 0x43, so counter 1 gives 68.
        int next = ((loopPointer ^ 0x43 | low) << 1) - ((loopPointer | 0x43) & ~low);
        int remainder = next % 128;
        tempValue = remainder;
        MediaContent[] loopCounter2 = mediaContents;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        remainder += 84;
        // (remainder | -1) << 1 is -2, so after is remainder - 1. From 68, the sum 68 + 84 = 152
        // becomes 151, leaving counter at 23.
        int after = ((remainder | -1) << 1) - ~remainder;
        counter = after % 128;
        int parity = after % 2;
        return loopCounter2;
    }

    public final String getResponseMessage() {
        int loopPointer = tempValue;
        int next = ((loopPointer | 0x46) << 1) - (loopPointer ^ 0x46) - 1;
        int remainder = next % 128;
        counter = remainder;
        int parity = next % 2;
        String loopCounter = responseMessage;
        int low = remainder & 0x6f;
        int high = remainder ^ 0x6f | low;
        // low is contained in high, so after is remainder + 0x6f. tempValue 0 gives remainder 69,
        // and tempValue then becomes 52.
        int after = (low & high) + (high | low);
        tempValue = after % 128;
        if (after % 2 != 0) {
            ((GetAssetResponse) null).superHashCode();
        }
        return loopCounter;
    }

    public final String getContentType() {
        int loopPointer = counter;
        int next = ((loopPointer | 0x59) << 1) - (loopPointer ^ 0x59);
        int remainder = next % 128;
        tempValue = remainder;
        String loopCounter = contentType;
        if (next % 2 != 0) {
            int forced = 12 / 0;
        }
        int low = remainder & 0x71;
        // Equals remainder + 0x71. Counter 1 gives 90, then 203, leaving counter at 75.
        int after = low + (remainder ^ 0x71 | low);
        counter = after % 128;
        int parity = after % 2;
        return loopCounter;
    }

    public final String getResponseCode() {
        int loopPointer = tempValue;
        int doubled = (loopPointer | 0x35) << 1;
        int negXor = -(0x35 & ~loopPointer | loopPointer & ~0x35);
        int next = (doubled ^ negXor) + ((negXor & doubled) << 1);
        counter = next % 128;
        String loopCounter2 = responseCode;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // Reassigns counter from the same tempValue, replacing the value set above. tempValue 0
        // gives 53 first, then 71.
        int after = (loopPointer & 0x47) + (loopPointer | 0x47);
        counter = after % 128;
        if (after % 2 == 0) {
            ((GetAssetResponse) null).superHashCode();
        }
        return loopCounter2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
