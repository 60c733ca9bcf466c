package com.sylatix.mpsdk.remotemanagement.json.encrypted;

import flexjson.JSON;
import flexjson.JSONDeserializer;

/**
 * A push notification of the remote management server: the mobile key set it is for, the host to answer
 * and the encrypted session data (Base64).
 */
public class CmsDPushNotification {
    @JSON(name = "mobileKeysetId")
    private String mobileKeysetId;

    @JSON(name = "responseHost")
    private String responseHost;

    @JSON(name = "encryptedData")
    private String encryptedData;

    public static CmsDPushNotification valueOf(String json) {
        return new JSONDeserializer<CmsDPushNotification>().deserialize(json, CmsDPushNotification.class);
    }

    public String getMobileKeysetId() {
        return mobileKeysetId;
    }

    public void setMobileKeysetId(String mobileKeysetId) {
        this.mobileKeysetId = mobileKeysetId;
    }

    public String getResponseHost() {
        return responseHost;
    }

    public void setResponseHost(String responseHost) {
        this.responseHost = responseHost;
    }

    public String getEncryptedData() {
        return encryptedData;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }
}
