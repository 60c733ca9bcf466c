/*
 * Holds the device part of a registration reply as Gson reads it. Each field is filled from the
 * JSON key named in its @SerializedName, and three accessors hand back deviceID, deviceIDType and
 * deviceKeyID.
 */
package com.evdelia.hceservice.pojo.registerdevice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceDasResponse {
    // Counters scrambled by the accessors; they never change the returned values.
    private static int sequence = 1;
    private static int tempSequence;
    @Expose
    @SerializedName("deviceID")
    private String deviceID;
    /**
     * No accessor in this class returns message or responseCode; only Gson fills them.
     */
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("responseCode")
    private String responseCode;
    @Expose
    @SerializedName("deviceIDType")
    private String deviceIDType;
    @Expose
    @SerializedName("deviceKeyID")
    private String deviceKeyID;

    public final String values() {
        int i = sequence + 17;
        tempSequence = i % 128;
        int i2 = i % 2;
        String str = this.deviceID;
        int i3 = tempSequence & 45;
        int i4 = -(-(tempSequence ^ 45 | i3));
        sequence = ((i3 | i4) + (i4 & i3)) % 128;
        return str;
    }

    public final String valueOf() {
        int i = tempSequence;
        int i2 = (i & 39) + (i | 39);
        sequence = i2 % 128;
        int i3 = i2 % 2;
        String str = this.deviceIDType;
        int i4 = i & 19;
        sequence = (i4 + (i | 19)) % 128;
        return str;
    }

    public final String CardState() {
        int i = sequence;
        int i2 = ((i & 37) << 1) + (i ^ 37);
        tempSequence = i2 % 128;
        int i3 = i2 % 2;
        String str = this.deviceKeyID;
        int i4 = tempSequence & 99;
        int i5 = -(-((tempSequence ^ 99) | i4));
        sequence = ((i4 & i5) + (i5 | i4)) % 128;
        return str;
    }
}
