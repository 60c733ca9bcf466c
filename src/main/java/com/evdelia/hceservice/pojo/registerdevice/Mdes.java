package com.evdelia.hceservice.pojo.registerdevice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The Mastercard part of the register-device answer: the wallet's mobile keys and where remote management runs. */
public class Mdes {
    @Expose
    @SerializedName("mobileKeys")
    private MobileKeys mobileKeys;
    @Expose
    @SerializedName("mobileKeysetId")
    private String keySetId;
    @Expose
    @SerializedName("remoteManagementUrl")
    private String remoteManagementUrl;

    public MobileKeys getMobileKeys() {
        return mobileKeys;
    }

    public String getKeySetId() {
        return keySetId;
    }

    public String getRemoteManagementUrl() {
        return remoteManagementUrl;
    }
}
