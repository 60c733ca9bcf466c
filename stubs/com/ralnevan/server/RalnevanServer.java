// Stand-in for the Ralnevan push service (the cloud side of com.ralnevan.sdk), run on localhost by tests: registers
// devices (the xid is made from the push registration id) and keeps each device's tags, metrics and last location.
package com.ralnevan.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RalnevanServer {

    private final HttpServer server;
    public final Map<String, JSONObject> devices = new HashMap<>();
    public final Map<String, Set<String>> tags = new HashMap<>();
    public final Map<String, List<JSONObject>> metrics = new HashMap<>();
    public final Map<String, JSONObject> locations = new HashMap<>();
    /** Geofence reports, each "enter|exit regionId xid". */
    public final List<String> geofenceEvents = new ArrayList<>();

    public RalnevanServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/2.0/", this::handle);
        server.start();
    }

    /** Base URL to store as the SDK's "serverUrl" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/2.0/".length()).split("/");
        String body = read(exchange.getRequestBody());
        int code = 204;
        String answer = "";
        try {
            if (path[0].equals("users") && path.length == 2 && path[1].equals("register")) {
                JSONObject device = new JSONObject(body);
                if (device.optString("appKey").isEmpty() || device.optString("registrationId").isEmpty()) {
                    code = 400;
                } else {
                    String xid = "X" + Integer.toHexString(device.getString("registrationId").hashCode());
                    devices.put(xid, device);
                    code = 200;
                    answer = new JSONObject().put("xid", xid).toString();
                }
            } else if (path.length == 2 && !devices.containsKey(path[1])) {
                code = 404;
            } else if (path[0].equals("users")) {
                devices.put(path[1], new JSONObject(body));
                code = 200;
                answer = new JSONObject().put("xid", path[1]).toString();
            } else if (path[0].equals("tags")) {
                JSONObject request = new JSONObject(body);
                Set<String> deviceTags = tags.computeIfAbsent(path[1], k -> new LinkedHashSet<>());
                if ("UNTAG".equals(request.getString("action"))) {
                    deviceTags.remove(request.getString("tag"));
                } else {
                    deviceTags.add(request.getString("tag"));
                }
            } else if (path[0].equals("metrics") && path.length == 3 && devices.containsKey(path[2])) {
                JSONArray list = new JSONArray(body);
                List<JSONObject> deviceMetrics = metrics.computeIfAbsent(path[2], k -> new ArrayList<>());
                for (int i = 0; i < list.length(); i++) {
                    deviceMetrics.add(list.getJSONObject(i));
                }
            } else if (path[0].equals("locations") && path.length == 3) {
                JSONObject report = new JSONObject(body);
                geofenceEvents.add(path[2] + " " + report.getString("regionId") + " " + report.getString("xid"));
            } else if (path[0].equals("location")) {
                locations.put(path[1], new JSONObject(body));
            } else {
                code = 404;
            }
        } catch (Exception e) {
            code = 400;
            answer = String.valueOf(e.getMessage());
        }
        byte[] bytes = answer.getBytes("UTF-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
        exchange.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }
}
