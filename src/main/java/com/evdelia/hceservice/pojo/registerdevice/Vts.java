/*
 * Models the top-level registration reply that Gson maps from JSON. It nests the device details as
 * a DeviceDasResponse and the response block as a VtsResponse, next to a status code and message.
 */
package com.evdelia.hceservice.pojo.registerdevice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vts {
    // Counters scrambled by the accessor; they never change the returned value.
    private static int sequence = 1;
    private static int tempSequence;
    @Expose
    @SerializedName("statusMessage")
    private String statusMessage;
    /**
     * Filled from the JSON key dasResponse, which differs from the field name.
     */
    @Expose
    @SerializedName("dasResponse")
    private DeviceDasResponse deviceDasResponse;
    @Expose
    @SerializedName("response")
    private VtsResponse vtsResponse;
    @Expose
    @SerializedName("statusCode")
    private String statusCode;

    public final DeviceDasResponse CardType() {
        int i = tempSequence;
        int i2 = ((i & 37) - ~((i ^ 37) | (i & 37))) - 1;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        // Returns the same instance Gson stored, so changes made through it show in this Vts.
        DeviceDasResponse deviceDasResponse2 = deviceDasResponse;
        int i4 = (((~sequence) & 73) | (sequence & -74)) + ((sequence & 73) << 1);
        tempSequence = i4 % 128;
        int i5 = i4 % 2;
        return deviceDasResponse2;
    }
}
