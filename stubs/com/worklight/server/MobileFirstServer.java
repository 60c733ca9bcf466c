// Stand-in for the MobileFirst server (com.worklight), a small working replacement on this machine: it opens
// sessions (POST /mfp/api/connect) and runs the adapter procedures that it holds (POST
// /mfp/api/adapters/NAME/PROCEDURE, form field "params" = the JSON array of the arguments), answering each with
// what the procedure computes from the arguments sent. Start it and point the client at it with
// -Dmfp.server=http://127.0.0.1:PORT/mfp (or "server" in assets/mfpclient.properties).
package com.worklight.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class MobileFirstServer {

    /** One adapter procedure: from the JSON array of its arguments to the JSON text of its answer. */
    public interface Procedure {
        String invoke(String paramsJsonArray) throws Exception;
    }

    private final HttpServer server;
    private final Map<String, Procedure> procedures = new ConcurrentHashMap<>();
    private final Map<String, Long> sessions = new ConcurrentHashMap<>();

    public MobileFirstServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/mfp/api/connect", exchange -> {
            String session = UUID.randomUUID().toString();
            sessions.put(session, System.currentTimeMillis());
            answer(exchange, 200, "{\"isSuccessful\":true,\"session\":\"" + session + "\"}");
        });
        server.createContext("/mfp/api/adapters/", this::invokeAdapter);
    }

    public MobileFirstServer addProcedure(String adapter, String procedure, Procedure body) {
        procedures.put(adapter + "/" + procedure, body);
        return this;
    }

    public MobileFirstServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/mfp";
    }

    public int sessionCount() {
        return sessions.size();
    }

    private void invokeAdapter(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/mfp/api/adapters/".length());
        Procedure procedure = procedures.get(name);
        if (procedure == null) {
            answer(exchange, 404, "{\"isSuccessful\":false,\"errorMsg\":\"no procedure " + name + "\"}");
            return;
        }
        String params = "[]";
        for (String pair : read(exchange.getRequestBody()).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals("params")) {
                params = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        try {
            answer(exchange, 200, procedure.invoke(params));
        } catch (Exception failure) {
            answer(exchange, 500, "{\"isSuccessful\":false,\"errorMsg\":\"" + String.valueOf(failure.getMessage()).replace("\"", "'") + "\"}");
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
