/*
 * Holds one history entry that Gson reads from the JSON key "txnHistory" as plain text, and is
 * Serializable for Java object streams.
 */
package com.evdelia.hceservice.responseobject.transactionhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TxnHistoryVisaData implements Serializable {

    @Expose
    @SerializedName("txnHistory")
    private String transactionDetails;

    public String getTransactionDetails() {
        return transactionDetails;
    }
}
