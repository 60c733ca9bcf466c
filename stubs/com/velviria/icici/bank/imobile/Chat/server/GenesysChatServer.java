// Stand-in for the bank's live chat service (Genesys chat API), a small working replacement on this machine, at
// the address of the app's setting R.string.imobile2_chat_url. ChatBubbleActivity POSTs, every parameter in the
// query string:
// - BASE/request-chat                 opens a session: {"_id": id}
// - BASE/ID/ixn/chat?subject=&...     starts the chat with the customer's details: {"chatServiceMessage": ...}
//                                     while an agent is on duty, else {"chatIxnState":"DISCONNECTED"}
// - BASE/ID/ixn/chat/send?message=    the customer's message joins the transcript
// - BASE/ID/ixn/chat/refresh          what the agent said or did since the last refresh ("transcriptToShow",
//                                     entries [type, nickname, text]); "DISCONNECTED" once the agent has left
// - BASE/ID/ixn/chat/disconnect       the customer leaves
// The agent's side is played through agentSays / agentTyping / agentLeaves. An unknown session answers 404.
package com.velviria.icici.bank.imobile.Chat.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GenesysChatServer {

    /** One chat: the customer's details and messages, and the agent's entries not yet fetched. */
    public static class Session {
        public final Map<String, String> customer = new LinkedHashMap<>();
        public final List<String> customerMessages = new ArrayList<>();
        final List<JSONArray> pending = new ArrayList<>();
        public boolean started;
        public boolean customerLeft;
        boolean agentLeft;
    }

    private final HttpServer server;
    private final String base;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private volatile boolean agentOnDuty = true;

    /** baseUrl: the app's chat setting, e.g. http://localhost:8767/genesys/1/service/ */
    public GenesysChatServer(String baseUrl) throws IOException {
        URI uri = URI.create(baseUrl);
        base = uri.getPath();
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(base, this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public void setAgentOnDuty(boolean onDuty) {
        agentOnDuty = onDuty;
    }

    public Map<String, Session> sessions() {
        return sessions;
    }

    public synchronized void agentSays(String id, String text) {
        sessions.get(id).pending.add(new JSONArray().put("Message.Text").put("Agent").put(text));
    }

    public synchronized void agentTyping(String id, boolean typing) {
        sessions.get(id).pending.add(new JSONArray().put(typing ? "Notice.TypingStarted" : "Notice.TypingStopped").put("Agent").put(""));
    }

    public synchronized void agentLeaves(String id, String text) {
        agentSays(id, text);
        sessions.get(id).agentLeft = true;
    }

    private static Map<String, String> query(URI uri) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        String raw = uri.getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                params.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(base.length());
        Map<String, String> params = query(exchange.getRequestURI());
        JSONObject answer = new JSONObject();
        int status = 200;
        try {
            if (path.equals("request-chat")) {
                String id = UUID.randomUUID().toString();
                sessions.put(id, new Session());
                answer.put("_id", id);
            } else {
                int slash = path.indexOf('/');
                Session session = slash < 0 ? null : sessions.get(path.substring(0, slash));
                String call = slash < 0 ? "" : path.substring(slash + 1);
                if (session == null) {
                    status = 404;
                } else if (call.equals("ixn/chat")) {
                    if (agentOnDuty) {
                        session.customer.putAll(params);
                        session.started = true;
                        answer.put("chatIxnState", "CONNECTED");
                        answer.put("chatServiceMessage", "Chat started: an agent will be with you shortly");
                    } else {
                        answer.put("chatIxnState", "DISCONNECTED");
                    }
                } else if (call.equals("ixn/chat/send") && session.started && !session.customerLeft) {
                    session.customerMessages.add(params.get("message"));
                    answer.put("chatIxnState", "TRANSCRIPT");
                } else if (call.equals("ixn/chat/refresh") && session.started) {
                    JSONArray transcript = new JSONArray();
                    for (JSONArray entry : session.pending) {
                        transcript.put(entry);
                    }
                    session.pending.clear();
                    answer.put("chatIxnState", session.agentLeft || session.customerLeft ? "DISCONNECTED" : "TRANSCRIPT");
                    answer.put("transcriptToShow", transcript);
                } else if (call.equals("ixn/chat/disconnect")) {
                    session.customerLeft = true;
                    answer.put("chatIxnState", "DISCONNECTED");
                } else {
                    status = 400;
                }
            }
        } catch (Exception e) {
            status = 500;
        }
        byte[] body = (status == 200 ? answer.toString() : "").getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, status == 200 ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
