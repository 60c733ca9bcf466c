// Stand-in for the HCE SDK's card (token) server, run on localhost by tests: keeps each card's transactions as the
// payment network reports them (record) and answers the SDK's transaction-history request with the card's newest
// transactions, up to the count asked for. Point the SDK at it with UrlProvider.baseUrl = url().
package com.evdelia.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CardServer {
    private final HttpServer server;
    private final Map<String, List<JSONObject>> transactions = new ConcurrentHashMap<>();

    public CardServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/transactionHistory", this::history);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /** The payment network reports a card's transaction. */
    public void record(String instrumentId, String amount, String merchant) throws JSONException {
        List<JSONObject> list = transactions.computeIfAbsent(instrumentId, k -> new ArrayList<>());
        synchronized (list) {
            list.add(new JSONObject().put("amount", amount).put("merchantName", merchant)
                    .put("transactionTimestamp", System.currentTimeMillis()));
        }
    }

    private void history(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject();
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            List<JSONObject> list = transactions.get(request.optString("instrumentId"));
            if (list == null) {
                answer.put("responseCode", "404").put("responseMessage", "unknown card");
            } else {
                JSONArray newest = new JSONArray();
                synchronized (list) {
                    for (int i = list.size() - 1; i >= 0 && newest.length() < request.optInt("count", 10); i--) {
                        newest.put(list.get(i));
                    }
                }
                answer.put("responseCode", "00").put("responseMessage", "success").put("transactions", newest);
            }
        } catch (JSONException e) {
            answer = new JSONObject();
            try {
                answer.put("responseCode", "400").put("responseMessage", "bad request");
            } catch (JSONException ignored) {
            }
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
