/*
 * Transaction history page from JSON via Gson: a total count, the list of transactions under the
 * key TransactionMessage, and a status message.
 */
package com.ralnotec.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonTransactionHistory {
    @SerializedName("total_transactions")
    public int totalTransactions;

    @SerializedName("TransactionMessage")
    public List<TransactionHistory> rechargeHistories;

    @SerializedName("statusMessage")
    public StatusMessage statusMessage;
}
