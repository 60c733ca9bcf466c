/*
 * Models a token status update reply that Gson maps from JSON: token info, response code and
 * message. Each getter returns its field and overwrites the shared static counters with sums
 * modulo 128; flowState starts at 1, so the first calls begin from that value.
 */
package com.evdelia.hceservice.pojo.tokenstatusupdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelvinex.cbp.external.common.TokenInfo;

public class TokenUpdateResponse {

    // Counters updated on every accessor call; their parity decides the guarded failure below.
    private static int flowState = 1;
    private static int checkState;

    @SerializedName("tokenInfo")
    @Expose
    private TokenInfo tokenInfo;

    @SerializedName("responseCode")
    @Expose
    private String responseCode;

    @SerializedName("message")
    @Expose
    private String responseMessage;

    public final String getResponseCode() {
        // Both assignments store into checkState, adding 39 and then 15 to flowState; only the
        // second counts, so a flowState of 1 gives checkState 16.
        int i = flowState;
        int i2 = (i ^ 0x27 | i & 0x27) << 1;
        int i3 = -(0x27 & ~i | i & ~0x27);
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        checkState = i4 % 128;
        int i5 = i4 % 2;
        String str = this.responseCode;
        int i6 = i & 0xf;
        int i7 = i | 0xf;
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        checkState = i8 % 128;
        if (i8 % 2 != 0) {
            ((TokenUpdateResponse) null).superHashCode();
        }
        return str;
    }

    public final TokenInfo getTokenInfo() {
        // flowState becomes checkState + 67 and checkState then becomes flowState + 85, both
        // modulo 128; starting from 0 this gives 67 and then 24.
        int i = checkState;
        int i2 = (i & 0x43) + (i | 0x43);
        int i3 = i2 % 128;
        flowState = i3;
        int i4 = i2 % 2;
        TokenInfo info = this.tokenInfo;
        int i5 = (i3 & ~0x55 | ~i3 & 0x55) + ((i3 & 0x55) << 1);
        checkState = i5 % 128;
        int i6 = i5 % 2;
        return info;
    }

    public final String getResponseMessage() {
        // The first expression equals flowState + 101, but checkState is overwritten with
        // (flowState + 9) % 128, so a flowState of 1 gives 10.
        int i = flowState;
        int i2 = i | 0x65;
        int i3 = (i2 << 1) - ~-(i2 & ~(i & 0x65)) - 1;
        checkState = i3 % 128;
        int i4 = i3 % 2;
        String str = this.responseMessage;
        int i5 = i + 10 - 1;
        checkState = i5 % 128;
        int i6 = i5 % 2;
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
