// Stand-in for the SDK's policy update service (outside server), run on this machine by the tests:
// it holds the policy files published to it by version and answers "<service>/latestVersion" with
// the newest version it holds ({"latest": n}) and "<service>/<version>" with that file.
package com.peltara.policymanager.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

public final class PolicyServer {
    private final TreeMap<Long, byte[]> policies = new TreeMap<>();
    private final HttpServer server;

    public PolicyServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address requests go to, e.g. "http://localhost:41234". */
    public String getBaseUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public synchronized void publish(long version, byte[] policyFile) {
        policies.put(version, policyFile);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String last = path.substring(path.lastIndexOf('/') + 1);
        byte[] body;
        int status = 200;
        synchronized (this) {
            if ("latestVersion".equals(last)) {
                long latest = policies.isEmpty() ? 0 : policies.lastKey();
                body = ("{\"latest\":" + latest + "}").getBytes(StandardCharsets.UTF_8);
            } else {
                byte[] file = null;
                try {
                    file = policies.get(Long.parseLong(last));
                } catch (NumberFormatException e) {
                    // not a version: not found
                }
                if (file == null) {
                    status = 404;
                    body = new byte[0];
                } else {
                    body = file;
                }
            }
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
