// Stand-in for the live chat's REST service (the server side of com.garrilio.net.http.PostTask), run on localhost by
// tests: knows accounts by id and access key, checks each call's Basic authorization, keeps each account's calls
// (method and form parameters) and answers success with the call's number and its parameters (and, asked for
// availability, whether setAvailable made the account available), or an error.
// GET .../stream?After=n answers the account's events from the n-th on (the chat's EventStream), events being what
// push() plays as the agent side. Point the app at it with AuthHeaders.server = url().
package com.garrilio.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RestServer {

    /** A call an account made. */
    public static final class Call {
        public final String method;
        public final Map<String, String> params;

        Call(String method, Map<String, String> params) {
            this.method = method;
            this.params = params;
        }
    }

    private final HttpServer server;
    private final Map<String, String> keys = new ConcurrentHashMap<>();
    public final List<Call> calls = new CopyOnWriteArrayList<>();
    private final Map<String, List<JSONObject>> events = new ConcurrentHashMap<>();
    private final Map<String, Boolean> available = new ConcurrentHashMap<>();

    public RestServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/aid/", this::handle);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /** Registers an account id with its access key. */
    public void addAccount(long accountId, String accessKey) {
        keys.put(String.valueOf(accountId), accessKey);
    }

    /** Whether an agent of the account can take a chat (getChatAvailability answers it). */
    public void setAvailable(long accountId, boolean now) {
        available.put(String.valueOf(accountId), now);
    }

    /** Queues an event for the account's stream. */
    public void push(long accountId, JSONObject event) {
        events.computeIfAbsent(String.valueOf(accountId), a -> new CopyOnWriteArrayList<>()).add(event);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // /aid/{account}/data/rest/json/v1/{method}
        String[] path = exchange.getRequestURI().getPath().split("/");
        String account = path.length > 2 ? path[2] : "";
        String method = path[path.length - 1];
        JSONObject reply = new JSONObject();
        try {
            String key = keys.get(account);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String expected = key == null ? null
                    : "Basic " + Base64.getEncoder().encodeToString(key.getBytes(StandardCharsets.UTF_8));
            if (expected == null || !expected.equals(auth)) {
                reply.put("Status", "error").put("Code", 401).put("Message", "Invalid authorization");
            } else if ("GET".equals(exchange.getRequestMethod())) {
                String query = exchange.getRequestURI().getQuery();
                int after = query != null && query.startsWith("After=") ? Integer.parseInt(query.substring(6)) : 0;
                List<JSONObject> queued = events.getOrDefault(account, new CopyOnWriteArrayList<>());
                org.json.JSONArray out = new org.json.JSONArray();
                for (int i = after; i < queued.size(); i++) {
                    out.put(queued.get(i));
                }
                send(exchange, out.toString());
                return;
            } else {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Map<String, String> params = new ConcurrentHashMap<>();
                JSONObject echo = new JSONObject();
                for (String pair : body.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        String name = URLDecoder.decode(pair.substring(0, eq), "UTF-8");
                        String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                        params.put(name, value);
                        echo.put(name, value);
                    }
                }
                calls.add(new Call(method, params));
                reply.put("Status", "success").put("Method", method).put("ID", calls.size()).put("Data", echo);
                if ("getChatAvailability".equals(method)) {
                    reply.put("Available", available.getOrDefault(account, false));
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        send(exchange, reply.toString());
    }

    private static void send(HttpExchange exchange, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
