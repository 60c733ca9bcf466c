// Stand-in for Smartech's app-inbox service (what InboxManager.fetchInbox posts to), run on localhost by tests: it
// holds the inbox messages of each user (identity) and answers POST app/v1/inbox?... with a body
// [{"appid", "os", "identity"}] by that user's messages, {"inbox": [{"trid", "status", "publishedDate", "payload"}]}.
package com.pritanor.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class InboxServer {

    private final HttpServer server;
    private final Map<String, JSONArray> inboxes = new HashMap<>();

    public InboxServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/app/v1/inbox", this::handle);
        server.start();
    }

    /** Base URL to store as the SDK's "SMT_BASE_URL" setting. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds a message (a notification payload) to a user's inbox, with its status and publishing time. */
    public synchronized void add(String identity, String trid, String status, long publishedDate, String payload) throws JSONException {
        inboxes.computeIfAbsent(identity, k -> new JSONArray()).put(new JSONObject().put("trid", trid)
                .put("status", status).put("publishedDate", publishedDate).put("payload", new JSONObject(payload)));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int code;
        String answer;
        try {
            JSONObject request = new JSONArray(read(exchange.getRequestBody())).getJSONObject(0);
            String identity = request.optString("identity");
            if (!"POST".equals(exchange.getRequestMethod()) || identity.isEmpty()) {
                code = 400;
                answer = "{\"error\":\"identity required\"}";
            } else {
                code = 200;
                answer = new JSONObject().put("inbox", inboxes.getOrDefault(identity, new JSONArray())).toString();
            }
        } catch (JSONException e) {
            code = 400;
            answer = "{\"error\":\"bad body\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
