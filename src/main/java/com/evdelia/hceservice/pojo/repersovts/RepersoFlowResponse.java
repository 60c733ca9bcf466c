/*
 * Holds a response's notification ID, device ID, response code and message, which Gson maps from
 * the named JSON keys, plus a token ID written through setTokenId. Each accessor returns its field
 * after moving the two static counters, shared by every instance, forward by fixed amounts modulo
 * 128, so they stay within 0..127.
 */
package com.evdelia.hceservice.pojo.repersovts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RepersoFlowResponse {

    // Counters updated on every accessor call; their parity decides the guarded failures below.
    private static int flowState;
    private static int checkState = 1;

    @SerializedName("vNotificationID")
    @Expose
    private String notificationId;

    private String vProvisonedTokenId;

    @SerializedName("deviceID")
    @Expose
    private String deviceId;

    @SerializedName("responseCode")
    @Expose
    private String responseCode;

    @SerializedName("message")
    @Expose
    private String responseMessage;

    public final String getTokenId() {
        // The bit mixing reduces to flowState + 25, so a flowState of 0 sets checkState to 25.
        int i = flowState;
        int i2 = i ^ 0x19;
        int i3 = (i & 0x19 | i2) << 1;
        int i4 = -i2;
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        checkState = i5 % 128;
        String tokenId = this.vProvisonedTokenId;
        if (i5 % 2 == 0) {
            ((RepersoFlowResponse) null).superHashCode();
        }
        return tokenId;
    }

    public final String getNotificationId() {
        // (i & 0x15) + (i | 0x15) is a plain sum, so i4 is checkState + 21, and a checkState of 1
        // makes flowState 22.
        int i = checkState;
        int i2 = i & 0x15;
        int i3 = -(-(i ^ 0x15 | i2));
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        int i5 = i4 % 128;
        flowState = i5;
        String notificationId = this.notificationId;
        if (i4 % 2 != 0) {
            int i6 = 20 / 0;
        }
        // i9 works out to flowState + 87, so a flowState of 22 leaves checkState at 109.
        int i7 = (i5 ^ 0x57 | i5 & 0x57) << 1;
        int i8 = -(~i5 & 0x57 | i5 & ~0x57);
        int i9 = (i7 & i8) + (i8 | i7);
        checkState = i9 % 128;
        if (i9 % 2 == 0) {
            ((RepersoFlowResponse) null).superHashCode();
        }
        return notificationId;
    }

    public final String getDeviceId() {
        // Both blocks add to the same checkState, first 89 and then 105, and the second write
        // wins, so a checkState of 1 leaves flowState at 106.
        int i = checkState;
        int i2 = (i | 0x59) << 1;
        int i3 = -(0x59 & ~i | i & ~0x59);
        int i4 = (i2 & i3) + (i3 | i2);
        flowState = i4 % 128;
        String deviceId = this.deviceId;
        if (i4 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i5 = (i ^ 0x69 | i & 0x69) << 1;
        int i6 = -(~i & 0x69 | i & ~0x69);
        int i7 = (i5 & i6) + (i6 | i5);
        flowState = i7 % 128;
        int i8 = i7 % 2;
        return deviceId;
    }

    public final void setTokenId(String str) {
        // Adds 35 and then 79 to flowState and stores each result in checkState, so only
        // (flowState + 79) % 128 remains; flowState itself is unchanged.
        int i = flowState;
        int i2 = (i ^ 0x23) + ((i & 0x23) << 1);
        checkState = i2 % 128;
        int i3 = i2 % 2;
        this.vProvisonedTokenId = str;
        int i4 = i ^ 0x4f;
        int i5 = (i & 0x4f | i4) << 1;
        int i6 = -i4;
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        checkState = i7 % 128;
        int i8 = i7 % 2;
    }

    public final String getResponseCode() {
        // i4 is checkState + 53, because x ^ 0x35 plus twice x & 0x35 is a sum; a checkState of 1
        // gives flowState 54 and then checkState (54 + 81) % 128 = 7.
        int i = checkState;
        int i2 = i & ~0x35 | ~i & 0x35;
        int i3 = (i & 0x35) << 1;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        int i5 = i4 % 128;
        flowState = i5;
        int i6 = i4 % 2;
        String str = this.responseCode;
        int i7 = i5 + 83 - 1 - 1;
        checkState = i7 % 128;
        if (i7 % 2 == 0) {
            int i8 = 12 / 0;
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
