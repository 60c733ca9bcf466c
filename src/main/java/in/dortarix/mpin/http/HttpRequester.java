/*
 * Builds HttpURLConnections with fixed timeouts for the JS layer's requests. GETs get the query
 * map URL-encoded onto the url, and POSTs write the payload with the given content type. The
 * caller reads and disconnects each returned connection. Header filtering by headerNames applies
 * only in the WithHeaderNames forms, and only when useHeaderNames was set in the constructor.
 * setHeaderNames must run before those calls.
 */
package in.dortarix.mpin.http;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Map;

/**
 * Opens the JS layer's API calls. The *WithHeaderNames forms send only the headers whose names the
 * JS layer listed.
 */
public class HttpRequester {

    private final int connectTimeout;
    private final int readTimeout;
    private final boolean useHeaderNames;
    /**
     * Starts empty, so in filtered mode no caller header is sent until names are set.
     */
    private String[] headerNames = new String[0];

    public HttpRequester(int connectTimeout, int readTimeout, boolean useHeaderNames) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.useHeaderNames = useHeaderNames;
    }

    public void setHeaderNames(String[] headerNames) {
        // Null clears the list.
        this.headerNames = headerNames == null ? new String[0] : headerNames;
    }

    private HttpURLConnection open(URL url, String method, Map<String, String> headers, boolean listedOnly)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        connection.setRequestMethod(method);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // Exact, case-sensitive match; e.g. with names ["Authorization"], a header
                // "authorization" is dropped.
                if (!listedOnly || Arrays.asList(headerNames).contains(header.getKey())) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
        }
        return connection;
    }

    private static URL withQuery(String url, Map<String, String> query) throws IOException {
        StringBuilder full = new StringBuilder(url);
        // An existing query is extended with '&'; e.g. "a?x=1" plus {y: "2 3"} gives
        // "a?x=1&y=2+3".
        char separator = url.contains("?") ? '&' : '?';
        if (query != null) {
            for (Map.Entry<String, String> param : query.entrySet()) {
                full.append(separator).append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
                separator = '&';
            }
        }
        return new URL(full.toString());
    }

    public HttpURLConnection get(String url, Map<String, String> headers, Map<String, String> query)
            throws IOException {
        return open(withQuery(url, query), "GET", headers, false);
    }

    /**
     * Filters headers only if useHeaderNames was set; otherwise it behaves like get.
     */
    public HttpURLConnection getWithHeaderNames(String url, Map<String, String> headers, Map<String, String> query)
            throws IOException {
        return open(withQuery(url, query), "GET", headers, useHeaderNames);
    }

    public HttpURLConnection post(URL url, byte[] payload, String contentType, Map<String, String> headers)
            throws IOException {
        return send(open(url, "POST", headers, false), payload, contentType);
    }

    public HttpURLConnection postWithHeaderNames(URL url, byte[] payload, String contentType,
                                                 Map<String, String> headers) throws IOException {
        return send(open(url, "POST", headers, useHeaderNames), payload, contentType);
    }

    private static HttpURLConnection send(HttpURLConnection connection, byte[] payload, String contentType)
            throws IOException {
        connection.setDoOutput(true);
        // Set after the caller's headers, so it replaces any Content-Type among them.
        connection.setRequestProperty("Content-Type", contentType);
        OutputStream out = connection.getOutputStream();
        try {
            // Writing the payload sends the request; the caller reads the response later.
            out.write(payload);
        } finally {
            out.close();
        }
        return connection;
    }
}
