// Stand-in for the Nuclei analytics server, on this machine: it keeps the event batches the SDK posts
// (POST /api/analytics/sdk-process/handleRequest, keyed by X-EVENT-KEY) and answers the blacklist request of an app
// (GET /api/analytics/blacklist-event/getAllByTokenId/{appId}) with the events blacklisted for it.
package com.ralnotec.analytics.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AnalyticsServer {
    /** One batch as received: the partner's event key and the JSON body. */
    public static final class Batch {
        public final String eventKey;
        public final String json;

        Batch(String eventKey, String json) {
            this.eventKey = eventKey;
            this.json = json;
        }
    }

    private final HttpServer server;
    private final List<Batch> batches = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> blacklists = new HashMap<>();

    public AnalyticsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/analytics/sdk-process/handleRequest", this::push);
        server.createContext("/api/analytics/blacklist-event/getAllByTokenId/", this::config);
        server.start();
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public List<Batch> batches() {
        synchronized (batches) {
            return new ArrayList<>(batches);
        }
    }

    /** The blacklist JSON the server answers for an app. */
    public void setBlacklist(String appId, String json) {
        blacklists.put(appId, json);
    }

    public void stop() {
        server.stop(0);
    }

    private void push(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            reply(ex, 405, "");
            return;
        }
        String key = ex.getRequestHeaders().getFirst("X-EVENT-KEY");
        if (key == null || key.isEmpty()) {
            reply(ex, 401, "");
            return;
        }
        batches.add(new Batch(key, read(ex.getRequestBody())));
        synchronized (this) {
            notifyAll();
        }
        reply(ex, 200, "");
    }

    private void config(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String appId = path.substring(path.lastIndexOf('/') + 1);
        String json = blacklists.get(appId);
        if (json == null) reply(ex, 404, "");
        else reply(ex, 200, json);
    }

    /** Waits until at least n batches arrived or the time is up. */
    public synchronized boolean awaitBatches(int n, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (batches.size() < n && System.currentTimeMillis() < end) wait(Math.max(1, end - System.currentTimeMillis()));
        return batches.size() >= n;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int r; (r = in.read(buf)) > 0; ) out.write(buf, 0, r);
        return out.toString("UTF-8");
    }

    private static void reply(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
        ex.close();
    }
}
