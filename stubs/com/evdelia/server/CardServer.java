// Stand-in for the HCE SDK's card (token) server, run on localhost by tests: keeps each card's transactions as the
// payment network reports them (record) and answers the SDK's transaction-history request with the card's newest
// transactions, up to the count asked for. It also digitizes the issuer's cards (addAccount): an eligibility check
// (known, unexpired card) gives a receipt and the terms asset; digitize spends the receipt and issues a token (token
// PAN, contactless profile, session key) for the card's scheme; cardLcm suspends, resumes or deletes a token.
// Point the SDK at it with UrlProvider.baseUrl = url().
package com.evdelia.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class CardServer {
    private final HttpServer server;
    private final Map<String, List<JSONObject>> transactions = new ConcurrentHashMap<>();
    private static final String TERMS_ASSET = "tc-tap-to-pay";
    private static final long RECEIPT_MINUTES = 30;
    private final SecureRandom random = new SecureRandom();
    /** The issuer's cards by number: expiry month, year, holder, credit or debit. */
    private final Map<String, String[]> accounts = new ConcurrentHashMap<>();
    /** Unspent eligibility receipts: card number and expiry time. */
    private final Map<String, Object[]> receipts = new ConcurrentHashMap<>();
    /** Issued tokens by unique reference: card number, token PAN, state. */
    private final Map<String, String[]> tokens = new ConcurrentHashMap<>();

    public CardServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/transactionHistory", this::history);
        server.createContext("/checkEligibility", e -> answer(e, this::eligibility));
        server.createContext("/asset", e -> answer(e, this::asset));
        server.createContext("/digitize", e -> answer(e, this::digitize));
        server.createContext("/cardLcm", e -> answer(e, this::cardLcm));
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /** The payment network reports a card's transaction. */
    public void record(String instrumentId, String amount, String merchant) throws JSONException {
        List<JSONObject> list = transactions.computeIfAbsent(instrumentId, k -> new ArrayList<>());
        synchronized (list) {
            list.add(new JSONObject().put("amount", amount).put("merchantName", merchant)
                    .put("transactionTimestamp", System.currentTimeMillis()));
        }
    }

    /** The issuer holds this card; it may be digitized until it expires. */
    public void addAccount(String pan, String expiryMonth, String expiryYear, String holder, boolean credit) {
        accounts.put(pan, new String[]{expiryMonth, expiryYear, holder, credit ? "CREDIT" : "DEBIT"});
    }

    private interface Handler {
        JSONObject handle(JSONObject request) throws JSONException;
    }

    private static JSONObject result(String code, String message) throws JSONException {
        return new JSONObject().put("responseCode", code).put("message", message);
    }

    private JSONObject eligibility(JSONObject request) throws JSONException {
        String pan = request.optString("accountNumber");
        String[] account = accounts.get(pan);
        if (account == null || !luhn(pan)) {
            return result("404", "card not issued");
        }
        if (!account[0].equals(request.optString("expiryMonth")) || !account[1].equals(request.optString("expiryYear"))) {
            return result("400", "expiry does not match");
        }
        if (YearMonth.of(Integer.parseInt(account[1]), Integer.parseInt(account[0])).isBefore(YearMonth.now())) {
            return result("400", "card expired");
        }
        String receipt = UUID.randomUUID().toString();
        receipts.put(receipt, new Object[]{pan, System.currentTimeMillis() + RECEIPT_MINUTES * 60_000});
        return result("200", "eligible").put("termsAndConditionsAssetId", TERMS_ASSET)
                .put("eligibilityReceipt", new JSONObject().put("value", receipt).put("validForMinutes", RECEIPT_MINUTES));
    }

    private JSONObject asset(JSONObject request) throws JSONException {
        if (!TERMS_ASSET.equals(request.optString("assetId"))) {
            return result("404", "no such asset");
        }
        String terms = "Tap to Pay terms and conditions";
        return new JSONObject().put("altText", terms).put("contentType", "application/pdf")
                .put("content", new JSONArray().put(new JSONObject().put("type", "application/pdf")
                        .put("data", Base64.getEncoder().encodeToString(terms.getBytes(StandardCharsets.UTF_8)))));
    }

    private JSONObject digitize(JSONObject request) throws JSONException {
        Object[] receipt = receipts.remove(request.optString("eligibilityReceipt"));
        if (receipt == null || (Long) receipt[1] < System.currentTimeMillis()) {
            return result("400", "no valid eligibility receipt");
        }
        if (!TERMS_ASSET.equals(request.optString("termsAndConditionsAssetId"))) {
            return result("400", "terms not accepted");
        }
        String pan = (String) receipt[0];
        String scheme = pan.startsWith("4") ? "VTS" : pan.startsWith("5") ? "MDES" : "";
        if (!scheme.equals(request.optString("cardType"))) {
            return result("200", "no token service for the card").put("decision", "DECLINED");
        }
        String[] account = accounts.get(pan);
        String tokenPan = luhnComplete(pan.substring(0, 6) + digits(9));
        String tokenId = "DWSP" + UUID.randomUUID().toString().replace("-", "").toUpperCase();
        byte[] key = new byte[16];
        random.nextBytes(key);
        tokens.put(tokenId, new String[]{pan, tokenPan, "ACTIVE"});
        String aid = scheme.equals("VTS") ? "A0000000031010" : "A0000000041010";
        String label = hex(scheme.equals("VTS") ? "VISA" : "MASTERCARD");
        String expiry = account[1].substring(2) + account[0] + "31";
        JSONObject profile = new JSONObject()
                .put("countryCode", "0356").put("pan", tokenPan).put("accountType", account[3]).put("productType", account[3])
                .put("ppseFci", tlv("6F", tlv("84", hex("2PAY.SYS.DDF01")) + tlv("A5", tlv("BF0C",
                        tlv("61", tlv("4F", aid) + tlv("87", "01"))))))
                .put("gpoResponse", tlv("77", tlv("82", "1980") + tlv("94", "08010200")))
                .put("paymentFci", tlv("6F", tlv("84", aid) + tlv("A5", tlv("50", label) + tlv("9F38", "9F1A02"))))
                .put("cvrMaskAnd", "FFFFFFFFFFFF").put("declineConditions", "06").put("declineConditionsOnPpms", "06")
                .put("aid", aid).put("issuerApplicationData", "0110A00000000000000000000000000000FF")
                .put("pinIvCvc3Track2", "0000").put("cdol1RelatedDataLength", "2D")
                .put("records", new JSONArray()
                        .put(new JSONObject().put("recordNumber", 1).put("sfi", 1).put("value",
                                tlv("70", tlv("5A", tokenPan) + tlv("5F24", expiry) + tlv("9F69", "9F6A04"))))
                        .put(new JSONObject().put("recordNumber", 2).put("sfi", 1).put("value",
                                tlv("70", tlv("8C", "9F02069F1A025F2A029A039C019F3704") + tlv("5F28", "0356")))))
                .put("ddol", new JSONArray().put(new JSONObject().put("tag", "9F35").put("length", 1)))
                .put("cdol", new JSONArray().put(new JSONObject().put("tag", "9F33").put("length", 3)));
        StringBuilder sessionKey = new StringBuilder();
        for (byte b : key) {
            sessionKey.append(String.format("%02X", b));
        }
        return result("200", "approved").put("decision", "APPROVED").put("tokenUniqueReference", tokenId)
                .put("profile", profile).put("sessionKey", sessionKey);
    }

    private JSONObject cardLcm(JSONObject request) throws JSONException {
        String[] token = tokens.get(request.optString("tokenUniqueReference"));
        if (token == null || "DELETED".equals(token[2])) {
            return result("404", "no such token");
        }
        String operation = request.optString("operation");
        if ("SUSPEND".equals(operation) && "ACTIVE".equals(token[2])) {
            token[2] = "SUSPENDED";
        } else if ("RESUME".equals(operation) && "SUSPENDED".equals(token[2])) {
            token[2] = "ACTIVE";
        } else if ("DELETE".equals(operation)) {
            token[2] = "DELETED";
        } else {
            return result("400", operation + " not allowed for a " + token[2].toLowerCase() + " token");
        }
        return result("200", "success");
    }

    private String digits(int count) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count; i++) {
            out.append(random.nextInt(10));
        }
        return out.toString();
    }

    private static int luhnSum(String digits, boolean doubleLast) {
        int sum = 0;
        for (int i = digits.length() - 1, k = doubleLast ? 0 : 1; i >= 0; i--, k++) {
            int d = digits.charAt(i) - '0';
            sum += k % 2 == 0 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum;
    }

    private static boolean luhn(String pan) {
        return pan.matches("[0-9]{12,19}") && luhnSum(pan, false) % 10 == 0;
    }

    private static String luhnComplete(String partial) {
        return partial + (10 - luhnSum(partial, true) % 10) % 10;
    }

    private static String hex(String text) {
        StringBuilder out = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.US_ASCII)) {
            out.append(String.format("%02X", b));
        }
        return out.toString();
    }

    private static String tlv(String tag, String valueHex) {
        return tag + String.format("%02X", valueHex.length() / 2) + valueHex;
    }

    private void answer(HttpExchange exchange, Handler handler) throws IOException {
        JSONObject answer;
        try {
            answer = handler.handle(new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        } catch (JSONException | RuntimeException e) {
            try {
                answer = result("400", "bad request");
            } catch (JSONException impossible) {
                throw new IOException(impossible);
            }
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void history(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject();
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            List<JSONObject> list = transactions.get(request.optString("instrumentId"));
            if (list == null) {
                answer.put("responseCode", "404").put("responseMessage", "unknown card");
            } else {
                JSONArray newest = new JSONArray();
                synchronized (list) {
                    for (int i = list.size() - 1; i >= 0 && newest.length() < request.optInt("count", 10); i--) {
                        newest.put(list.get(i));
                    }
                }
                answer.put("responseCode", "00").put("responseMessage", "success").put("transactions", newest);
            }
        } catch (JSONException e) {
            answer = new JSONObject();
            try {
                answer.put("responseCode", "400").put("responseMessage", "bad request");
            } catch (JSONException ignored) {
            }
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
