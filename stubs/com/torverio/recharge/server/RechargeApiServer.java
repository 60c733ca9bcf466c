/*
 * Answers the recharge REST paths from a loopback HttpServer on a free port, which start returns.
 * The builder methods fill the in-memory data, and country should come before recharge, because a
 * past recharge takes the first country held (91 when there is none). Each request needs an
 * Authorization header starting with "Bearer ", or it gets 401. handle picks a reply by the number
 * of path segments and one named segment, giving 404 when none matches and 400 on any
 * RuntimeException, such as a non-numeric id in get-plans. A POST to cart-service stores the JSON
 * body under an "RC" id, and cart-review reads that body's price and recharge fields back.
 */
package com.torverio.recharge.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the recharge REST service that the SDK's RechargeApi calls (partner API host, path
 * api/recharge-service/...) on localhost: it holds the recharge sub-categories, each country's number and amount
 * rules, the plans of each operator and circle, the user's past recharges and the carts it makes; it answers the
 * home screen's calls, lists plans, makes a cart from a recharge and reviews it. A request without a bearer token
 * gets 401.
 */
public final class RechargeApiServer {

    /** A plan of an operator in a circle, under a type such as "Topup". */
    public static final class Plan {
        final int id, operatorId, circleId, validityDays;
        final String type, title;
        final double amount;

        public Plan(int id, int operatorId, int circleId, String type, String title, double amount, int validityDays) {
            this.id = id; this.operatorId = operatorId; this.circleId = circleId; this.type = type; this.title = title;
            this.amount = amount; this.validityDays = validityDays;
        }
    }

    private final Gson gson = new Gson();
    private final JsonArray subCategories = new JsonArray();
    private final Map<Integer, int[]> rules = new LinkedHashMap<>(); // country -> min/max digits, min/max amount
    private final List<Plan> plans = new ArrayList<>();
    private final JsonArray recharges = new JsonArray();
    private final Map<String, JsonObject> carts = new LinkedHashMap<>();
    private HttpServer server;

    public RechargeApiServer subCategory(int id, String name, boolean prepaid, boolean postpaid) {
        JsonObject s = new JsonObject();
        s.addProperty("subCategoryId", id);
        s.addProperty("subCategoryName", name);
        s.addProperty("prepaid", prepaid);
        s.addProperty("postpaid", postpaid);
        subCategories.add(s);
        return this;
    }

    /** A country's rules: numbers of minDigits to maxDigits digits, amounts from minAmount to maxAmount. */
    public RechargeApiServer country(int code, int minDigits, int maxDigits, int minAmount, int maxAmount) {
        rules.put(code, new int[] {minDigits, maxDigits, minAmount, maxAmount});
        return this;
    }

    public RechargeApiServer plan(Plan plan) {
        plans.add(plan);
        return this;
    }

    /** A recharge the user made before (quick recharge). */
    public RechargeApiServer recharge(String orderId, int subCategory, String number, String operator, double amount) {
        JsonObject r = new JsonObject();
        r.addProperty("orderUid", orderId);
        r.addProperty("subCategory", subCategory);
        r.addProperty("mobile", number);
        r.addProperty("operator", operator);
        r.addProperty("amount", amount);
        r.addProperty("countryCode", rules.keySet().stream().findFirst().orElse(91));
        recharges.add(r);
        return this;
    }

    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/recharge-service/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public int cartCount() {
        return carts.size();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Bearer ")) {
                send(ex, 401, new JsonObject());
                return;
            }
            String[] p = ex.getRequestURI().getPath().substring("/api/recharge-service/".length()).split("/");
            String method = ex.getRequestMethod();
            Object out = null;
            if (p.length == 3 && p[2].equals("getSubCategories")) {
                JsonObject o = new JsonObject();
                o.add("subCategoryInfoBoList", subCategories);
                out = o;
            } else if (p.length == 3 && p[2].equals("quick-data")) {
                JsonObject o = new JsonObject();
                o.add("quickRecharge", recharges);
                out = o;
            } else if (p.length == 4 && p[2].equals("quick-data") && method.equals("DELETE")) {
                boolean removed = false;
                for (int i = 0; i < recharges.size(); i++) {
                    if (recharges.get(i).getAsJsonObject().get("orderUid").getAsString().equals(p[3])) {
                        recharges.remove(i);
                        removed = true;
                        break;
                    }
                }
                send(ex, removed ? 200 : 404, new JsonObject());
                return;
            } else if (p.length == 3 && p[2].equals("configuration")) {
                out = configuration();
            } else if (p.length == 7 && p[2].equals("get-plans")) {
                out = plans(Integer.parseInt(p[4]), Integer.parseInt(p[5]), p[6]);
            } else if (p.length == 3 && p[0].equals("cart-service") && method.equals("POST")) {
                JsonObject body = gson.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
                String id = "RC" + (carts.size() + 1);
                carts.put(id, body);
                JsonObject o = new JsonObject();
                o.addProperty("cart_uid", id);
                out = o;
            } else if (p.length == 4 && p[2].equals("cart-review") && carts.containsKey(p[3])) {
                out = review(p[3], carts.get(p[3]));
            }
            if (out == null) send(ex, 404, new JsonObject());
            else send(ex, 200, out);
        } catch (RuntimeException e) {
            send(ex, 400, new JsonObject());
        }
    }

    // A cart's review: its price and the recharge it was made from (number, operator and circle, connection, amount).
    private JsonObject review(String cartId, JsonObject cart) {
        String amount = cart.get("price").getAsString();
        JsonObject price = new JsonObject();
        price.addProperty("price", Double.parseDouble(amount));
        price.addProperty("discount", 0);
        price.addProperty("tax", 0);
        price.addProperty("currencySymbol", "\u20b9");
        price.addProperty("currencyCode", "INR");
        JsonObject cartBo = new JsonObject();
        cartBo.addProperty("cartUid", cartId);
        cartBo.addProperty("categoryId", 1);
        cartBo.addProperty("cartState", "CREATED");
        cartBo.add("priceDetails", price);
        cartBo.addProperty("modifiedCartAmount", Double.parseDouble(amount));
        // the user's wallet: none held here, so nothing applied
        JsonObject wallet = new JsonObject();
        wallet.addProperty("walletName", "Wallet");
        wallet.addProperty("walletTotalBalance", 0);
        wallet.addProperty("walletAppliedAmount", 0);
        wallet.addProperty("walletRollbackAmount", 0);
        wallet.addProperty("userBlocked", false);
        cartBo.add("walletDetails", wallet);
        JsonObject details = new JsonObject();
        details.add("country", named(cart, "country_code", null));
        details.getAsJsonObject("country").addProperty("code", cart.get("country_code").getAsInt());
        details.addProperty("subscriberId", cart.get("subscriber_id").getAsString());
        details.addProperty("subCategoryId", cart.get("sub_category_id").getAsInt());
        details.add("operator", named(cart, "operator_id", "operatorName"));
        details.add("circle", named(cart, "circle_id", "circleName"));
        JsonObject connection = new JsonObject();
        connection.addProperty("id", cart.get("recharge_mode").getAsInt());
        connection.addProperty("name", cart.get("recharge_mode").getAsInt() == 2 ? "Postpaid" : "Prepaid");
        details.add("conn_type", connection);
        JsonObject currency = new JsonObject();
        currency.addProperty("symbol", "\u20b9");
        JsonObject rechargeAmount = new JsonObject();
        rechargeAmount.addProperty("amount", amount);
        rechargeAmount.add("currency", currency);
        details.add("recharge_amt", rechargeAmount);
        JsonObject o = new JsonObject();
        o.add("cartBO", cartBo);
        o.add("categoryBO", details);
        return o;
    }

    private static JsonObject named(JsonObject cart, String idKey, String nameKey) {
        JsonObject o = new JsonObject();
        if (cart.has(idKey)) o.addProperty("id", cart.get(idKey).getAsInt());
        if (nameKey != null && cart.has(nameKey)) o.addProperty("name", cart.get(nameKey).getAsString());
        return o;
    }

    // Each country's number and amount rules, the same for mobile and data card; DTH takes the amount rule.
    private JsonObject configuration() {
        JsonArray mobile = new JsonArray();
        JsonArray dth = new JsonArray();
        for (Map.Entry<Integer, int[]> e : rules.entrySet()) {
            int[] r = e.getValue();
            JsonObject number = new JsonObject();
            number.addProperty("minLength", r[0]);
            number.addProperty("maxLength", r[1]);
            number.addProperty("minlMessage", "Enter at least " + r[0] + " digits");
            number.addProperty("maxlMessage", "Enter at most " + r[1] + " digits");
            JsonObject amount = new JsonObject();
            amount.addProperty("minRechargeAmount", r[2]);
            amount.addProperty("maxRechargeAmount", r[3]);
            amount.addProperty("minRechargeMessage", "Minimum amount is " + r[2]);
            amount.addProperty("maxRechargeMessage", "Maximum amount is " + r[3]);
            amount.addProperty("isRechargeTypeAvailable", true);
            JsonArray amounts = new JsonArray();
            amounts.add(amount);
            JsonObject validation = new JsonObject();
            validation.add("numberValidation", number);
            validation.add("amountValidation", amounts);
            JsonObject m = new JsonObject();
            m.addProperty("countryCode", e.getKey());
            m.add("validation", validation);
            mobile.add(m);
            JsonObject dthRule = new JsonObject();
            dthRule.add("numberValidation", number);
            dthRule.add("amountValidation", amount);
            JsonArray dthRules = new JsonArray();
            dthRules.add(dthRule);
            JsonObject d = new JsonObject();
            d.addProperty("countryCode", e.getKey());
            d.add("validation", dthRules);
            dth.add(d);
        }
        JsonObject v = new JsonObject();
        v.add("mobile", mobile);
        v.add("dataCard", mobile);
        v.add("dth", dth);
        JsonObject o = new JsonObject();
        o.add("validation", v);
        return o;
    }

    // The operator's plans in the circle, grouped by type in the order first held.
    private JsonObject plans(int operatorId, int circleId, String currency) {
        Map<String, JsonArray> byType = new LinkedHashMap<>();
        for (Plan plan : plans) {
            if (plan.operatorId != operatorId || plan.circleId != circleId) continue;
            JsonObject amount = new JsonObject();
            amount.addProperty("userCurrency", plan.amount);
            amount.addProperty("operatorCurrency", plan.amount);
            JsonObject p = new JsonObject();
            p.addProperty("id", plan.id);
            p.addProperty("title", plan.title);
            p.addProperty("desc", plan.title + ", " + plan.validityDays + " days");
            p.addProperty("vaildity", plan.validityDays);
            p.addProperty("validityString", plan.validityDays + " days");
            p.addProperty("timeUnit", "days");
            p.add("amount", amount);
            byType.computeIfAbsent(plan.type, t -> new JsonArray()).add(p);
        }
        JsonArray types = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byType.entrySet()) {
            JsonObject t = new JsonObject();
            t.addProperty("type", e.getKey());
            t.add("plans", e.getValue());
            types.add(t);
        }
        JsonObject o = new JsonObject();
        o.addProperty("userCurrency", currency);
        o.addProperty("operatorCurrency", currency);
        o.add("plans", types);
        return o;
    }

    private void send(HttpExchange ex, int code, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
