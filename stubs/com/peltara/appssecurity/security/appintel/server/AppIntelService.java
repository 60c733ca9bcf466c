// Stand-in for the app-intelligence cloud (outside server) that the SDK's cloud scan asks, served on this machine by
// the tests' SecurityServer (HTTPS; SecurityServer.addService lists it in discovery as "appintel"): POST /api/v1/profile_requests.json with {"profile_requests": [{"request_id", "sha1", ...}]} answers
// {"profiles": [...]}, one profile a request: for an app hash it holds as a threat, "app_known" with the policy time
// and that threat's assessment; for any other, "app_unknown". While set unavailable it answers 503.
package com.peltara.appssecurity.security.appintel.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppIntelService implements HttpHandler {
    public static final String PATH = "/api/v1/profile_requests.json";

    private final Map<String, JSONObject> threats = new HashMap<>();
    private final List<JSONObject> requests = new ArrayList<>();
    private long otaTimestamp;
    private boolean unavailable;

    public AppIntelService(long otaTimestamp) {
        this.otaTimestamp = otaTimestamp;
    }

    /** An app hash (hex) known as a threat, with its assessment: id, name, severity, response_id, type, ... */
    public synchronized void addThreat(String sha1, JSONObject assessment) {
        threats.put(sha1, assessment);
    }

    public synchronized void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
    }

    /** The profile requests received, in arrival order. */
    public synchronized List<JSONObject> getRequests() {
        return new ArrayList<>(requests);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (!"POST".equals(exchange.getRequestMethod())
                || !exchange.getRequestURI().getPath().equals(PATH)) {
            send(exchange, 404, "{}");
            return;
        }
        if (unavailable) {
            send(exchange, 503, "{}");
            return;
        }
        try {
            send(exchange, 200, answer(body));
        } catch (org.json.JSONException e) {
            send(exchange, 400, "{}");
        }
    }

    private String answer(byte[] body) throws org.json.JSONException {
        JSONArray profiles = new JSONArray();
        JSONArray asked = new JSONObject(new String(body, StandardCharsets.UTF_8)).getJSONArray("profile_requests");
        for (int i = 0; i < asked.length(); i++) {
            JSONObject request = asked.getJSONObject(i);
            requests.add(request);
            JSONObject profile = new JSONObject().put("request_id", request.getInt("request_id"));
            JSONObject threat = threats.get(request.optString("sha1"));
            if (threat == null) {
                profile.put("status", "app_unknown");
            } else {
                profile.put("status", "app_known").put("ota_timestamp", otaTimestamp)
                        .put("assessments", new JSONArray().put(threat));
            }
            profiles.put(profile);
        }
        return new JSONObject().put("profiles", profiles).toString();
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
