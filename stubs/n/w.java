// Stand-in for OkHttp 3's JavaNetCookieJar (shrunk name n.w; it lives in okhttp-urlconnection, which
// is not on the build path): an okhttp3.CookieJar that keeps cookies in a java.net.CookieHandler.
package n;

import java.io.IOException;
import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class w implements CookieJar {
    private final CookieHandler a;

    public w(CookieHandler cookieHandler) {
        this.a = cookieHandler;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<String> values = new ArrayList<>();
        for (Cookie cookie : cookies) {
            values.add(cookie.toString());
        }
        try {
            a.put(url.uri(), Collections.singletonMap("Set-Cookie", values));
        } catch (IOException ignored) {
            // the cookies of this response are not kept
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        try {
            Map<String, List<String>> headers = a.get(url.uri(), Collections.<String, List<String>>emptyMap());
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (!"Cookie".equalsIgnoreCase(entry.getKey()) && !"Cookie2".equalsIgnoreCase(entry.getKey())) {
                    continue;
                }
                for (String header : entry.getValue()) {
                    for (String pair : header.split(";")) {
                        Cookie cookie = Cookie.parse(url, pair.trim());
                        if (cookie != null) {
                            cookies.add(cookie);
                        }
                    }
                }
            }
        } catch (IOException ignored) {
            // no cookies are sent
        }
        return cookies;
    }
}
