// Stand-in for a Zendesk Help Center (the account the SDK's help screens read through zendesk.support's
// HelpCenterProvider): an HTTP server on localhost holding categories, their sections and the sections' articles,
// answering the Help Center API's lists (GET /api/v2/help_center/categories.json, categories/{id}/sections.json,
// sections/{id}/articles.json) from what it holds; anything else is 404.
package com.ralnotec.sdk.helpsupport.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HelpCenterServer {
    /**
     * Paths with a locale segment, which Zendesk's Help Center API also accepts (for example
     * /api/v2/help_center/{locale}/categories.json), match no pattern here and get 404.
     */
    private static final Pattern SECTIONS = Pattern.compile("/api/v2/help_center/categories/(\\d+)/sections\\.json");
    private static final Pattern ARTICLES = Pattern.compile("/api/v2/help_center/sections/(\\d+)/articles\\.json");

    private final List<JSONObject> categories = new ArrayList<>();
    private final List<JSONObject> sections = new ArrayList<>();
    private final List<JSONObject> articles = new ArrayList<>();
    private HttpServer server;

    /** Holds a category; its description is the text the account keeps there. */
    public synchronized HelpCenterServer category(long id, String name, String description) throws Exception {
        categories.add(new JSONObject().put("id", id).put("name", name).put("description", description));
        return this;
    }

    public synchronized HelpCenterServer section(long id, long categoryId, String name) throws Exception {
        sections.add(new JSONObject().put("id", id).put("category_id", categoryId).put("name", name));
        return this;
    }

    public synchronized HelpCenterServer article(long id, long sectionId, String title, String body) throws Exception {
        articles.add(new JSONObject().put("id", id).put("section_id", sectionId).put("title", title).put("body", body)
                .put("html_url", url() + "/hc/articles/" + id));
        return this;
    }

    /** Starts on a free port of this machine; the account's address is url(). */
    public HelpCenterServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        return this;
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private synchronized void answer(HttpExchange exchange) throws IOException {
        // Query parameters such as per_page, page and sort_by are ignored here, since only the
        // path is read.
        String path = exchange.getRequestURI().getPath();
        JSONObject body = null;
        try {
            Matcher m;
            if (path.equals("/api/v2/help_center/categories.json")) {
                body = new JSONObject().put("categories", new JSONArray(categories));
            } else if ((m = SECTIONS.matcher(path)).matches()) {
                body = new JSONObject().put("sections", of(sections, "category_id", Long.parseLong(m.group(1))));
            } else if ((m = ARTICLES.matcher(path)).matches()) {
                body = new JSONObject().put("articles", of(articles, "section_id", Long.parseLong(m.group(1))));
            }
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
        // Each list comes whole in one response with no page, per_page, next_page or count fields,
        // unlike Zendesk, which pages its lists.
        byte[] out = (body == null ? "{}" : body.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(body == null ? 404 : 200, out.length);
        try (OutputStream o = exchange.getResponseBody()) {
            o.write(out);
        }
    }

    private static JSONArray of(List<JSONObject> items, String key, long id) {
        JSONArray found = new JSONArray();
        for (JSONObject item : items) if (item.optLong(key) == id) found.put(item);
        return found;
    }
}
