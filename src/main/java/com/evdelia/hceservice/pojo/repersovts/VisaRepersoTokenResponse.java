/*
 * Adds a response code and message, mapped from JSON by Gson, to the inherited token response, and
 * has its own static counters that its getter advances modulo 128.
 */
package com.evdelia.hceservice.pojo.repersovts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelvinex.cbp.external.enp.RepersoTokenResponse;

public class VisaRepersoTokenResponse extends RepersoTokenResponse {

    // Counters updated on every accessor call; their parity decides the guarded failure below.
    private static int flowState;
    private static int checkState = 1;

    @SerializedName("responseCode")
    @Expose
    private String responseCode;

    @SerializedName("message")
    @Expose
    private String responseMessage;

    public final String getResponseCode() {
        // checkState becomes (flowState + 47) % 128, and i4 reduces to checkState + 95, so a
        // flowState of 0 gives checkState 47 and then flowState (47 + 95) % 128 = 14.
        int i = flowState + 48 - 1;
        int i2 = i % 128;
        checkState = i2;
        int i3 = i % 2;
        String str = this.responseCode;
        int i4 = (i2 & ~0x5f | ~i2 & 0x5f) - ~((i2 & 0x5f) << 1) - 1;
        flowState = i4 % 128;
        if (i4 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

}
