// Stand-in for IBM MobileFirst (com.worklight), which no registry serves: one request to a server resource such as
// /adapters/NAME/PROCEDURE, sent on a background thread as a form post; the listener hears the answer.
package com.worklight.wlclient.api;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends each request straight to the resolved URL on a new thread, without fetching an access
 * token or answering security checks. The MobileFirst client gets an OAuth access token from its
 * authorization server before it calls a protected adapter.
 */
public class WLResourceRequest {
    public static final String GET = "GET";
    public static final String POST = "POST";

    private final URI uri;
    private final String method;
    private int timeout = 30000;

    public WLResourceRequest(URI uri, String method) {
        this.uri = uri;
        this.method = method;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void send(Map<String, String> formParameters, WLResponseListener listener) {
        StringBuilder form = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : formParameters.entrySet()) {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException cannotHappen) {
            throw new IllegalStateException(cannotHappen);
        }
        String url = uri.isAbsolute() ? uri.toString() : WLClient.getInstance().getServerUrl() + "/api" + uri;
        call(url, method, form.toString(), timeout, listener);
    }

    static void call(final String url, final String method, final String body, final int timeout, final WLResponseListener listener) {
        new Thread(new Runnable() {
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod(method);
                    connection.setConnectTimeout(timeout);
                    connection.setReadTimeout(timeout);
                    if (POST.equals(method)) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(body.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    int status = connection.getResponseCode();
                    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    String text = read(in);
                    if (status < 400) {
                        listener.onSuccess(new WLResponse(status, text));
                    } else {
                        listener.onFailure(new WLFailResponse(status, text, "HTTP " + status));
                    }
                } catch (Exception failure) {
                    listener.onFailure(new WLFailResponse(-1, String.valueOf(failure.getMessage()), failure.toString()));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }, "WLResourceRequest").start();
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
