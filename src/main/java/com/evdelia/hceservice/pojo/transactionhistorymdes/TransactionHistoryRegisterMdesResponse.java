/*
 * Holds a reply to a transaction-history registration, namely response code, message and
 * registration status, mapped from JSON by Gson. Each getter returns its field and advances the
 * shared static counters modulo 128.
 */
package com.evdelia.hceservice.pojo.transactionhistorymdes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionHistoryRegisterMdesResponse {

    // Counters updated on every accessor call; their parity decides the guarded failure below.
    private static int flowState;
    private static int checkState = 1;

    @SerializedName("responseCode")
    @Expose
    private String responseCode;

    @SerializedName("message")
    @Expose
    private String responseMessage;

    @SerializedName("registrationStatus")
    @Expose
    private String registrationStatus;

    public final String getResponseCode() {
        // i5 is flowState + 97, but checkState ends at (flowState + 91) % 128, so a flowState of 0
        // gives 91.
        int i = flowState;
        int i2 = i ^ 0x61;
        int i3 = (i & 0x61 | i2) << 1;
        int i4 = -i2;
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        checkState = i5 % 128;
        int i6 = i5 % 2;
        String str = this.responseCode;
        int i7 = i + 91;
        checkState = i7 % 128;
        int i8 = i7 % 2;
        return str;
    }

    public final String getRegistrationStatus() {
        // flowState becomes checkState + 67 and checkState then becomes flowState + 97, both
        // modulo 128, so a checkState of 1 gives 68 and then 37.
        int i = checkState;
        int i2 = ((i | 0x43) << 1) - (~i & 0x43 | i & ~0x43);
        int i3 = i2 % 128;
        flowState = i3;
        int i4 = i2 % 2;
        String str = this.registrationStatus;
        int i5 = i3 & 0x61;
        int i6 = ((i3 | 0x61) & ~i5) - ~-(-(i5 << 1)) - 1;
        checkState = i6 % 128;
        if (i6 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

}
