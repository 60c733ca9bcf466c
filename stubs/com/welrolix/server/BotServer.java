// Stand-in for the chat assistant's bot service (the server side of com.welrolix.nanoengine's WelrolixAPI), run on
// localhost by tests: keeps a knowledge base of articles per account, opens conversations and answers each statement
// with the article whose title shares the most words with it. Point a BotAccount at it with account.host = url().
package com.welrolix.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class BotServer {

    /** An answer of the knowledge base. */
    public static final class Article {
        public final long id;
        public final String title;
        public final String body;

        Article(long id, String title, String body) {
            this.id = id;
            this.title = title;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final Map<Long, Article> articles = new LinkedHashMap<>();
    /** conversation id -> the statements posted to it. */
    public final Map<String, List<String>> conversations = new java.util.concurrent.ConcurrentHashMap<>();
    public String noAnswerText = "Sorry, I have no answer for that.";
    private int nextConversation = 1;

    public BotServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Base URL to set as the account's host. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void addArticle(long id, String title, String body) {
        articles.put(id, new Article(id, title, body));
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return params;
    }

    private static Set<String> words(String text) {
        Set<String> words = new HashSet<>();
        for (String w : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!w.isEmpty()) words.add(w);
        }
        return words;
    }

    /** The article whose title shares the most words with the text; null when none shares one. */
    synchronized Article answer(String text) {
        Set<String> asked = words(text);
        Article best = null;
        int bestScore = 0;
        for (Article article : articles.values()) {
            Set<String> common = words(article.title);
            common.retainAll(asked);
            if (common.size() > bestScore) {
                best = article;
                bestScore = common.size();
            }
        }
        return best;
    }

    private synchronized JSONObject route(String path, Map<String, String> q) throws JSONException {
        if (path.endsWith("widget/scripts/cnf.json")) {
            return new JSONObject().put("faqData", faqGroups()).put("onloadQuestionId", "-1");
        }
        if (path.endsWith("api/conversation/v2/create")) {
            String id = "conv-" + nextConversation++;
            conversations.put(id, new java.util.concurrent.CopyOnWriteArrayList<>());
            return new JSONObject().put("id", id);
        }
        if (path.endsWith("api/conversation/v1/statement")) {
            List<String> statements = conversations.get(q.get("id"));
            if (statements == null) return null;
            String text = q.containsKey("statement") ? q.get("statement") : "";
            statements.add(text);
            Article article = answer(text);
            return new JSONObject()
                    .put("title", article != null ? article.body : noAnswerText)
                    .put("articleId", article != null ? article.id : 0)
                    .put("statement", text);
        }
        if (path.endsWith("api/faq/v1/answer.js")) {
            Article article = articles.get(Long.parseLong(q.get("id")));
            return article == null ? null
                    : new JSONObject().put("id", String.valueOf(article.id)).put("title", article.title).put("body", article.body);
        }
        if (path.endsWith("api/widget/v1/keepAlive.js")) {
            return new JSONObject();
        }
        return null;
    }

    private JSONArray faqGroups() throws JSONException {
        JSONArray list = new JSONArray();
        for (Article article : articles.values()) {
            list.put(new JSONObject().put("id", String.valueOf(article.id)).put("title", article.title).put("body", article.body));
        }
        return new JSONArray().put(new JSONObject().put("title", "FAQ").put("articles", list));
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject answer;
        try {
            answer = route(exchange.getRequestURI().getPath(), query(exchange));
        } catch (JSONException | RuntimeException e) {
            answer = null;
        }
        byte[] body = (answer != null ? answer.toString() : "{\"error\":\"not found\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer != null ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
