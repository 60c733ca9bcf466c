/*
 * Each call checks the card, then starts a new thread that reports onStarted, posts the card's
 * instrument id and the requested count through Digitization.post, and reports the outcome. Every
 * callback, onStarted included, runs on that worker thread rather than the main thread. Unlike
 * Digitization, success here is the response code "00".
 */
package com.evdelia.hceservice.transactionHistory;

import com.evdelia.hceservice.common.ApduSdkError;
import com.evdelia.hceservice.common.PaymentCard;
import com.evdelia.hceservice.common.SdkException;
import com.evdelia.hceservice.digitizationApi.Digitization;
import com.evdelia.hceservice.listeners.TransactionHistoryListener;
import com.evdelia.hceservice.responseobject.transactionhistory.TransactionHistoryData;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/** Fetches a card's newest transactions from the card server; the listener hears the result on a worker thread. */
public class TransactionHistory {

    public void getTransactionHistory(final PaymentCard card, final int count, final TransactionHistoryListener listener)
            throws SdkException {
        // A null card is rejected synchronously, before any thread starts or onStarted is called.
        if (card == null) {
            throw new SdkException(ApduSdkError.create(400, "no card"));
        }
        new Thread(() -> {
            listener.onStarted();
            try {
                TransactionHistoryData data = new GsonBuilder().create().fromJson(
                        Digitization.post("/transactionHistory", new JSONObject().put("instrumentId", card.getInstrumentId()).put("count", count)),
                        TransactionHistoryData.class);
                // Only "00" counts as success; any other code goes to onError.
                if ("00".equals(data.getResponseCode())) {
                    listener.onSuccess(data);
                } else {
                    // parseCode turns, for example, "05" into 5, and a null or non-numeric code
                    // into 0.
                    listener.onError(ApduSdkError.create(parseCode(data.getResponseCode()), data.getResponseMessage()));
                }
            } catch (IOException | JSONException e) {
                // Network and JSON failures are both reported as code 500 with the exception's
                // message.
                listener.onError(ApduSdkError.create(500, e.getMessage()));
            }
        }, "TransactionHistory").start();
    }

    private static int parseCode(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
