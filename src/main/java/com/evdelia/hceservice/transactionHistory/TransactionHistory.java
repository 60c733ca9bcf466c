package com.evdelia.hceservice.transactionHistory;

import com.evdelia.hceservice.common.ApduSdkError;
import com.evdelia.hceservice.common.PaymentCard;
import com.evdelia.hceservice.common.SdkException;
import com.evdelia.hceservice.listeners.TransactionHistoryListener;
import com.evdelia.hceservice.responseobject.transactionhistory.TransactionHistoryData;
import com.evdelia.hceservice.util.UrlProvider;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Fetches a card's newest transactions from the card server; the listener hears the result on a worker thread. */
public class TransactionHistory {

    public void getTransactionHistory(final PaymentCard card, final int count, final TransactionHistoryListener listener)
            throws SdkException {
        if (card == null) {
            throw new SdkException(ApduSdkError.create(400, "no card"));
        }
        new Thread(() -> {
            listener.onStarted();
            try {
                TransactionHistoryData data = new GsonBuilder().create().fromJson(
                        post(new JSONObject().put("instrumentId", card.getInstrumentId()).put("count", count)),
                        TransactionHistoryData.class);
                if ("00".equals(data.getResponseCode())) {
                    listener.onSuccess(data);
                } else {
                    listener.onError(ApduSdkError.create(parseCode(data.getResponseCode()), data.getResponseMessage()));
                }
            } catch (IOException | JSONException e) {
                listener.onError(ApduSdkError.create(500, e.getMessage()));
            }
        }, "TransactionHistory").start();
    }

    private static String post(JSONObject request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(UrlProvider.baseUrl + "/transactionHistory").openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    private static int parseCode(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
