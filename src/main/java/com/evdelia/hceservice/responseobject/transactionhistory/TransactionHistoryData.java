/*
 * Carries a transaction-history response as Gson reads it: a code, a message and two lists of
 * entries. The getters return the stored values as they are, and a key missing from the JSON
 * leaves its field null.
 */
package com.evdelia.hceservice.responseobject.transactionhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionHistoryData {

    @Expose
    @SerializedName("responseCode")
    private String responseCode;

    @Expose
    @SerializedName("message")
    private String responseMessage;

    /**
     * The JSON key "transactionDetails" fills this list, while the field named transactionDetails
     * below reads the key "transactions".
     */
    @Expose
    @SerializedName("transactionDetails")
    private List<TxnHistoryVisaData> txnHistoryVisaData;


    @Expose
    @SerializedName("transactions")
    private List<TransactionDetails> transactionDetails;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<TransactionDetails> getTransactionDetails() {
        return transactionDetails;
    }

    public List<TxnHistoryVisaData> getTxnHistoryVisaData() {
        return txnHistoryVisaData;
    }
}
