/*
 * Gson fills the three hex strings from the JSON names dataEncryptionKey, macKey and transportKey;
 * there are no setters, and the getters return the strings as read.
 */
package com.evdelia.hceservice.pojo.registerdevice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The wallet's mobile keys (hex), encrypted under the registration key. */
public class MobileKeys {
    @Expose
    @SerializedName("dataEncryptionKey")
    private String dek;
    @Expose
    @SerializedName("macKey")
    private String macKey;
    @Expose
    @SerializedName("transportKey")
    private String transportKey;

    public String getDek() {
        return dek;
    }

    public String getMacKey() {
        return macKey;
    }

    public String getTransportKey() {
        return transportKey;
    }
}
