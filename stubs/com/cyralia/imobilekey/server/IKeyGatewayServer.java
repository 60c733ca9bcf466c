// Stand-in for the iKEY gateway of the iMobile Key keyboard (com.cyralia.imobilekey.KeyboardIME), a small working
// replacement on this machine at the address of the settings ikey_session_url / ikey_gateway_url
// (res/values/imobile_keyboard.xml). It speaks the keyboard's wire format: POST /mobile/index.jsp hands out the
// session cookie; POST /iKEYAPI/GatewayController takes the form salt, inputString (CryptoUtil-encrypted
// "k=v&k=v"), chkSum (over inputString) and OPERATIONID, and answers an encrypted XML document. It holds users
// (device id, PIN, name, accounts with balances, payees, favourites, grid card) and computes its answers:
// login (IKEYLGN01) checks device and PIN and opens a session; balance (IKEYICAST01); payments (IKEYIMPSAC02,
// IKEYTWICI, IKEYCRTGSWS, IKEYPBPR03, IKEYBILLPAY, IKEYFTR04) check the session, the account and the funds, ask
// for grid authentication (error 99) above the grid limit, and debit the account; grid creation (IKEYGRIDVAL01)
// picks three cells of the user's grid card, whose values the next payment must carry as AuthCode1-3.
package com.cyralia.imobilekey.server;

import com.cyralia.imobilekey.CryptoUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class IKeyGatewayServer {

    /** A customer of the gateway. */
    public static final class User {
        final String pin;
        final String name;
        final Map<String, String> accountTypes = new LinkedHashMap<>();
        final Map<String, BigDecimal> balances = new ConcurrentHashMap<>();
        final List<Map<String, String>> payees = new ArrayList<>();
        final List<Map<String, String>> favourites = new ArrayList<>();
        final Map<String, String> grid = new LinkedHashMap<>();
        final String gridCard;

        User(String pin, String name, String gridCard) {
            this.pin = pin;
            this.name = name;
            this.gridCard = gridCard;
        }

        public User account(String number, String type, String balance) {
            accountTypes.put(number, type);
            balances.put(number, new BigDecimal(balance));
            return this;
        }

        /** Attributes as the keyboard reads them (name, listId, typeCodeA, typeCodeB, recipientAccount...). */
        public User payee(Map<String, String> attributes) {
            payees.add(attributes);
            return this;
        }

        public User favourite(Map<String, String> attributes) {
            favourites.add(attributes);
            return this;
        }

        public User gridCell(String cell, String twoDigits) {
            grid.put(cell, twoDigits);
            return this;
        }
    }

    private final HttpServer server;
    private final CryptoUtil crypto = new CryptoUtil();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Set<String> cookies = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private final Map<String, User> sessions = new ConcurrentHashMap<>();
    private final Map<String, List<String>> gridCells = new ConcurrentHashMap<>();
    private volatile BigDecimal gridLimit = new BigDecimal("10000");
    private int refs = 0;

    public IKeyGatewayServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/mobile/index.jsp", ex -> {
            String cookie = "JSESSIONID=" + Long.toHexString(random.nextLong());
            cookies.add(cookie);
            ex.getResponseHeaders().add("Set-Cookie", cookie + "; Path=/");
            send(ex, 200, "<html><body>iKEY</body></html>");
        });
        server.createContext("/iKEYAPI/GatewayController", this::gateway);
    }

    public IKeyGatewayServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public User addUser(String deviceId, String pin, String name, String gridCard) {
        User u = new User(pin, name, gridCard);
        users.put(deviceId, u);
        return u;
    }

    /** Payments above this amount need grid authentication. */
    public void setGridLimit(String amount) {
        gridLimit = new BigDecimal(amount);
    }

    public BigDecimal balance(String deviceId, String account) {
        return users.get(deviceId).balances.get(account);
    }

    private void gateway(HttpExchange ex) throws IOException {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie == null || !cookies.contains(cookie.split(";")[0].trim())) {
            send(ex, 401, "No session");
            return;
        }
        Map<String, String> form = split(read(ex.getRequestBody()));
        String input = form.get("inputString");
        if (input == null || !crypto.checksum(input).equals(form.get("chkSum"))
                || crypto.decrypt(String.valueOf(form.get("salt"))).isEmpty()) {
            send(ex, 400, "Checksum mismatch");
            return;
        }
        Map<String, String> p = split(crypto.decrypt(input));
        String op = String.valueOf(form.get("OPERATIONID"));
        String xml;
        if (op.equals("IKEYLGN01")) {
            xml = login(p);
        } else {
            User u = sessions.get(String.valueOf(p.get("SESSIONKEY")));
            if (u == null) {
                xml = answer(409, "Session expired", "");
            } else if (op.equals("IKEYICAST01")) {
                BigDecimal b = u.balances.get(p.get("Accountnum"));
                xml = b == null ? answer(2, "Unknown account", "")
                        : answer(0, "", "<Balance>" + b.setScale(2) + "</Balance>");
            } else if (op.equals("IKEYGRIDVAL01")) {
                List<String> cells = new ArrayList<>(u.grid.keySet());
                Collections.shuffle(cells, random);
                cells = new ArrayList<>(cells.subList(0, 3));
                gridCells.put(p.get("SESSIONKEY"), cells);
                xml = answer(0, "", "<CardNo>" + u.gridCard + "</CardNo><Row>" + cells.get(0) + "</Row><Row>"
                        + cells.get(1) + "</Row><Row>" + cells.get(2) + "</Row>");
            } else if (op.equals("IKEYIMPSAC02") || op.equals("IKEYTWICI") || op.equals("IKEYCRTGSWS")
                    || op.equals("IKEYPBPR03") || op.equals("IKEYBILLPAY") || op.equals("IKEYFTR04")) {
                xml = pay(u, p);
            } else {
                xml = answer(5, "Unknown operation", "");
            }
        }
        send(ex, 200, crypto.encrypt(xml));
    }

    private String login(Map<String, String> p) {
        User u = users.get(String.valueOf(p.get("WLDeviceId")));
        if (u == null) {
            return answer(4009, "Device not registered", "");
        }
        if (!u.pin.equals(p.get("MPinNumber"))) {
            return answer(1, "Invalid PIN", "");
        }
        String key = Long.toHexString(random.nextLong());
        sessions.put(key, u);
        StringBuilder s = new StringBuilder("<SessionKey>" + key + "</SessionKey><UserName>" + esc(u.name)
                + "</UserName><GCARM>N</GCARM>");
        for (Map.Entry<String, String> a : u.accountTypes.entrySet()) {
            s.append("<Account number=\"").append(a.getKey()).append("\" type=\"").append(a.getValue())
                    .append("\" balance=\"").append(u.balances.get(a.getKey()).setScale(2))
                    .append("\" remitterName=\"").append(esc(u.name)).append("\"/>");
        }
        for (Map<String, String> r : u.payees) {
            s.append(record("Payee", r));
        }
        for (Map<String, String> r : u.favourites) {
            s.append(record("Favourite", r));
        }
        return answer(0, "", s.toString());
    }

    private synchronized String pay(User u, Map<String, String> p) {
        String from = p.get("FromAccount");
        BigDecimal balance = u.balances.get(from);
        if (balance == null) {
            return answer(2, "Invalid account", "");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(String.valueOf(p.get("Amount")).replace(",", ""));
        } catch (NumberFormatException e) {
            return answer(6, "Invalid amount", "");
        }
        if (amount.signum() <= 0) {
            return answer(6, "Invalid amount", "");
        }
        if (amount.compareTo(gridLimit) > 0) {
            List<String> cells = gridCells.remove(p.get("SESSIONKEY"));
            if (p.get("AuthCode1") == null) {
                return answer(99, "Grid authentication required", "");
            }
            if (cells == null || !u.grid.get(cells.get(0)).equals(p.get("AuthCode1"))
                    || !u.grid.get(cells.get(1)).equals(p.get("AuthCode2"))
                    || !u.grid.get(cells.get(2)).equals(p.get("AuthCode3"))) {
                return answer(7, "Invalid grid values", "");
            }
        }
        if (balance.compareTo(amount) < 0) {
            return answer(3, "Insufficient balance", "");
        }
        u.balances.put(from, balance.subtract(amount));
        String number = p.get("RechargeDeviceNo") != null ? p.get("RechargeDeviceNo") : p.get("ToAccount");
        return answer(0, "", "<RefId>IK" + String.format("%08d", ++refs) + "</RefId><Number>" + esc(number)
                + "</Number>");
    }

    private static String answer(int code, String message, String body) {
        return "<Response><ErrorCode>" + code + "</ErrorCode><ErrorMessage>" + esc(message) + "</ErrorMessage>"
                + body + "</Response>";
    }

    private static String record(String tag, Map<String, String> r) {
        StringBuilder s = new StringBuilder("<" + tag);
        for (Map.Entry<String, String> e : r.entrySet()) {
            s.append(' ').append(e.getKey()).append("=\"").append(esc(e.getValue())).append('"');
        }
        return s.append("/>").toString();
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private static Map<String, String> split(String form) {
        Map<String, String> m = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                m.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return m;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            b.write(buf, 0, n);
        }
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }
}
