// Stand-in for Smartech's push-amplification service (the server that SMTPushAmpWorker polls), run on localhost by
// tests: it holds the campaigns sent to each device (guid) with the time they were sent, and answers a poll
// (GET app/v1/pushamp?...&guid=&requestTime=&appBundleId=) with those sent since requestTime (epoch seconds):
// campaigns also pushed over FCM under "notificationIds" (the device shows them if it hasn't yet), the others under
// "notifications"; and its push-amp settings for the app ("enabled", "interval" in minutes).
package com.pritanor.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushAmpServer {

    private static final class Sent {
        final long time;
        final String payload;
        final boolean viaFcm;

        Sent(long time, String payload, boolean viaFcm) {
            this.time = time;
            this.payload = payload;
            this.viaFcm = viaFcm;
        }
    }

    private final HttpServer server;
    private final Map<String, List<Sent>> sent = new HashMap<>();
    public boolean enabled = true;
    public int interval = 15;
    /** The guid of each poll, in order. */
    public final List<String> polls = new ArrayList<>();

    public PushAmpServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/app/v1/pushamp", this::handle);
        server.start();
    }

    /** Base URL to store as the SDK's "SMT_BASE_URL_PUSHAMP" setting. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Records a campaign sent to the device now. */
    public synchronized void send(String guid, String payload, boolean viaFcm) {
        sent.computeIfAbsent(guid, k -> new ArrayList<>()).add(new Sent(System.currentTimeMillis() / 1000, payload, viaFcm));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            answer(exchange);
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    private void answer(HttpExchange exchange) throws IOException, org.json.JSONException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8.name()));
            }
        }
        int code;
        String answer;
        String guid = query.get("guid");
        long since;
        try {
            since = Long.parseLong(query.getOrDefault("requestTime", ""));
        } catch (NumberFormatException e) {
            since = -1;
        }
        if (!"GET".equals(exchange.getRequestMethod()) || guid == null || guid.equals("null")
                || query.get("appBundleId") == null || since < 0) {
            code = 400;
            answer = "{\"error\":\"guid, requestTime and appBundleId are required\"}";
        } else {
            polls.add(guid);
            JSONArray ids = new JSONArray();
            JSONArray notifications = new JSONArray();
            for (Sent s : sent.getOrDefault(guid, new ArrayList<>())) {
                if (s.time >= since) {
                    (s.viaFcm ? ids : notifications).put(new JSONObject(s.payload));
                }
            }
            code = 200;
            answer = new JSONObject().put("config", new JSONObject().put("enabled", enabled).put("interval", interval)
                    .put("notificationIds", ids).put("notifications", notifications)).toString();
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
