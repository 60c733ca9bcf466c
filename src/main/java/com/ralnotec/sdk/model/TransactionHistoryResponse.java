/*
 * Holds a transaction history reply in which Gson fills totalTransactions from the key
 * totalTransaction and the list from the key transactionMessage.
 */
package com.ralnotec.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionHistoryResponse {

    @SerializedName("totalTransaction")
    public int totalTransactions;

    @SerializedName("transactionMessage")
    public List<TransactionHistory> transactionHistories;

    //status of api
    @SerializedName("statusMessage")
    public StatusMessage statusMessage;

}
