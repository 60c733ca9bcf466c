// Stand-in for the Zendesk SDK's HelpCenterProvider: reads the Help Center API of the account's address
// (GET /api/v2/help_center/categories.json, categories/{id}/sections.json, sections/{id}/articles.json) off the main
// thread and answers on the main thread.
package zendesk.support;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import h.p.b.a;
import h.p.b.e;

/**
 * Each request starts its own thread, sends a GET to the base address (with one trailing slash
 * removed) plus the path, and then posts to the main looper: onError with the HTTP code or
 * exception message, or else onSuccess with every element of the array under the key mapped
 * through the parser, which gives an empty list when that array is absent.
 */
public class HelpCenterProvider {
    private final String baseUrl;
    private final Handler main = new Handler(Looper.getMainLooper());

    HelpCenterProvider(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
    }

    interface Parse<T> {
        T item(JSONObject o);
    }

    public void getCategories(e<List<Category>> callback) {
        fetch("/api/v2/help_center/categories.json", "categories",
                o -> new Category(o.optLong("id"), o.optString("name"), o.optString("description", null)), callback);
    }

    public void getSections(Long categoryId, e<List<Section>> callback) {
        fetch("/api/v2/help_center/categories/" + categoryId + "/sections.json", "sections",
                o -> new Section(o.optLong("id"), o.optLong("category_id"), o.optString("name")), callback);
    }

    public void getArticles(Long sectionId, e<List<Article>> callback) {
        fetch("/api/v2/help_center/sections/" + sectionId + "/articles.json", "articles",
                o -> new Article(o.optLong("id"), o.optLong("section_id"), o.optString("title"), o.optString("body"),
                        o.optString("html_url")), callback);
    }

    private <T> void fetch(String path, String key, Parse<T> parse, e<List<T>> callback) {
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
                int code = c.getResponseCode();
                if (code != 200) {
                    main.post(() -> callback.onError(new a("HTTP " + code)));
                    return;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = c.getInputStream()) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                JSONArray items = new JSONObject(out.toString("UTF-8")).optJSONArray(key);
                List<T> result = new ArrayList<>();
                for (int i = 0; items != null && i < items.length(); i++) result.add(parse.item(items.getJSONObject(i)));
                main.post(() -> callback.onSuccess(result));
            } catch (Exception ex) {
                main.post(() -> callback.onError(new a(String.valueOf(ex.getMessage()))));
            }
        }).start();
    }
}
