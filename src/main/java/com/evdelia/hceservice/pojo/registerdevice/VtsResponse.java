/*
 * Receives the response block of a registration reply through Gson. It declares no methods, so its
 * five string fields are set and read only by reflection.
 */
package com.evdelia.hceservice.pojo.registerdevice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VtsResponse {
    @Expose
    @SerializedName("clientDeviceID")
    private String clientDeviceID;
    @Expose
    @SerializedName("deviceID")
    private String deviceID;
    @Expose
    @SerializedName("vServerNonce")
    private String vServerNonce;
    @Expose
    @SerializedName("vClientID")
    private String vClientID;
    @Expose
    @SerializedName("requestID")
    private String requestID;
}
