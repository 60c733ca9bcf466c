// Stand-in for the rewards (loyalty) service that com.priberex.sdk talks to over REST, run on localhost by tests:
// holds members (by token), their point balances and privileges, and the program's offers. It checks the
// x-api-key header and the member's token, records each bit (transaction) it is sent, adds an accrual's amount to
// the member's points and marks an availment's privileges used. Point the SDK at it with
// PriberexConfig.setApiGateway(url()).
package com.priberex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RewardsServer {
    private final HttpServer server;
    private final String apiKey;
    private final Map<String, JsonObject> members = new ConcurrentHashMap<>();
    private final Map<String, Double> points = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> privileges = new ConcurrentHashMap<>();
    private final List<JsonObject> offers = new CopyOnWriteArrayList<>();
    /** Each bit received, with the member it was booked to. */
    public final List<JsonObject> bits = new CopyOnWriteArrayList<>();
    private long createdTs;

    public RewardsServer(String apiKey) throws IOException {
        this.apiKey = apiKey;
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/v1/", this::handle);
        server.start();
    }

    /** The API gateway (ends with "/"). */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/v1/";
    }

    public void addMember(String token, String memberId, String firstName, String email) {
        JsonObject user = new JsonObject();
        user.addProperty("first_name", firstName);
        user.addProperty("email", email);
        JsonObject profile = new JsonObject();
        profile.addProperty("member_id", memberId);
        profile.add("user", user);
        members.put(token, profile);
        points.putIfAbsent(memberId, 0d);
    }

    public synchronized void addOffer(JsonObject offer) {
        offer.addProperty("created_ts", ++createdTs);
        offers.add(offer);
    }

    public void removeOffer(int id) {
        offers.removeIf(o -> o.get("id").getAsInt() == id);
    }

    /** A privilege (offerID, privilegeCode, ...) the member holds, available until used. */
    public void addPrivilege(String memberId, JsonObject privilege) {
        privilege.addProperty("memberID", memberId);
        privilege.addProperty("status", "AVAILABLE");
        privileges.computeIfAbsent(memberId, m -> new CopyOnWriteArrayList<>()).add(privilege);
    }

    public double points(String memberId) {
        return points.getOrDefault(memberId, 0d);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!apiKey.equals(exchange.getRequestHeaders().getFirst("x-api-key"))) {
            send(exchange, 403, "{\"detail\":\"Invalid API key\"}");
            return;
        }
        String path = exchange.getRequestURI().getPath().substring("/v1/".length());
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject member = auth != null && auth.startsWith("Bearer ") ? members.get(auth.substring(7)) : null;
        if (member == null) {
            send(exchange, 401, "{\"detail\":\"Authentication credentials were not provided or are invalid\"}");
            return;
        }
        String memberId = member.get("member_id").getAsString();
        if (path.equals("bits/") && "POST".equals(exchange.getRequestMethod())) {
            JsonObject bit = JsonParser.parseString(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            bit(exchange, memberId, bit);
        } else if (path.equals("members/details/")) {
            JsonObject reply = new JsonObject();
            reply.add("data", member);
            send(exchange, 200, reply.toString());
        } else if (path.equals("offers/")) {
            int pageSize = Integer.parseInt(query(exchange, "page_size", "10"));
            List<JsonObject> sorted = new ArrayList<>(offers);
            if ("-created_ts".equals(query(exchange, "ordering", ""))) {
                sorted.sort((a, b) -> Long.compare(b.get("created_ts").getAsLong(), a.get("created_ts").getAsLong()));
            }
            JsonArray reply = new JsonArray();
            for (int i = 0; i < sorted.size() && i < pageSize; i++) {
                reply.add(sorted.get(i));
            }
            send(exchange, 200, reply.toString());
        } else if (path.startsWith("members/privileges/")) {
            String id = path.substring("members/privileges/".length()).replace("/", "");
            if (!id.equals(memberId)) {
                send(exchange, 403, "{\"detail\":\"Not this member's privileges\"}");
                return;
            }
            JsonArray data = new JsonArray();
            for (JsonObject p : privileges.getOrDefault(memberId, new ArrayList<>())) {
                data.add(p);
            }
            JsonObject reply = new JsonObject();
            reply.add("data", data);
            send(exchange, 200, reply.toString());
        } else {
            send(exchange, 404, "{\"detail\":\"Not found\"}");
        }
    }

    private void bit(HttpExchange exchange, String memberId, JsonObject bit) throws IOException {
        String category = bit.has("h_bit_category") ? bit.get("h_bit_category").getAsString() : "";
        String bitId = "bit-" + (bits.size() + 1);
        JsonArray assigned = new JsonArray();
        if ("ACCRUAL".equals(category)) {
            double amount;
            try {
                amount = bit.get("h_bit_amount").getAsDouble();
            } catch (RuntimeException e) {
                send(exchange, 400, "{\"status\":\"REJECTED\",\"detail\":\"h_bit_amount is not a number\"}");
                return;
            }
            points.merge(memberId, amount, Double::sum);
        } else if ("AVAILMENT".equals(category)) {
            List<JsonObject> held = privileges.getOrDefault(memberId, new ArrayList<>());
            JsonElement codes = bit.get("h_privileges");
            List<JsonObject> used = new ArrayList<>();
            for (JsonElement code : codes != null && codes.isJsonArray() ? codes.getAsJsonArray() : new JsonArray()) {
                JsonObject found = null;
                for (JsonObject p : held) {
                    if (p.get("privilegeCode").getAsString().equals(code.getAsString())
                            && "AVAILABLE".equals(p.get("status").getAsString())) {
                        found = p;
                    }
                }
                if (found == null) {
                    send(exchange, 400, "{\"status\":\"REJECTED\",\"detail\":\"privilege not available\"}");
                    return;
                }
                used.add(found);
            }
            for (JsonObject p : used) {
                p.addProperty("status", "USED");
                JsonObject redemption = new JsonObject();
                redemption.addProperty("member_id", memberId);
                redemption.addProperty("privilege_code", p.get("privilegeCode").getAsString());
                redemption.addProperty("bit_id", bitId);
                redemption.addProperty("offer_id", p.get("offerID").getAsInt());
                redemption.addProperty("status", "USED");
                assigned.add(redemption);
            }
        } else {
            send(exchange, 400, "{\"status\":\"REJECTED\",\"detail\":\"unknown h_bit_category\"}");
            return;
        }
        bit.addProperty("booked_member_id", memberId);
        bits.add(bit);
        JsonObject account = new JsonObject();
        account.addProperty("balance", points(memberId));
        account.addProperty("currency_code", "POINTS");
        JsonArray accounts = new JsonArray();
        accounts.add(account);
        JsonObject reply = new JsonObject();
        reply.addProperty("bit_id", bitId);
        reply.addProperty("status", "SUCCESS");
        reply.add("offer_actions", new JsonArray());
        reply.add("assigned_privileges", assigned);
        reply.add("loyalty_accounts", accounts);
        send(exchange, 200, reply.toString());
    }

    private static String query(HttpExchange exchange, String name, String fallback) {
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return fallback;
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
