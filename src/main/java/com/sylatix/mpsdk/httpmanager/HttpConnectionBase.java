/*
 * Holds one request's settings and applies them, through the final configure method, to an
 * HttpURLConnection that a subclass opens.
 */
package com.sylatix.mpsdk.httpmanager;

import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Common part of the SDK's HTTP connections: method, timeout, request headers and the hosts a pinned
 * connection accepts. Subclasses open the connection and configure it through {@link #configure}.
 */
public abstract class HttpConnectionBase {
    final URL url;
    final HttpMethod method;
    /**
     * Used as both connect and read timeout, so 30000 allows 30 s to connect and then 30 s for
     * each read wait, not 30 s in total.
     */
    final int timeoutMs;
    final List<String> hosts;
    final HashMap<String, String> headers;
    HttpURLConnection connection;

    HttpConnectionBase(URL url, HttpMethod method, int timeoutMs, List<String> hosts,
                       HashMap<String, String> headers) {
        this.url = url;
        this.method = method;
        this.timeoutMs = timeoutMs;
        this.hosts = hosts;
        this.headers = headers;
    }

    abstract HttpURLConnection openConnection(URL url) throws HttpException;

    /**
     * Must run before the connection connects, as HttpURLConnection refuses method and output
     * changes afterwards; returns its argument for chaining.
     */
    final HttpURLConnection configure(HttpURLConnection connection) throws ProtocolException {
        connection.setRequestMethod(method.name());
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        connection.setDoInput(true);
        // Output is turned on only for POST, PUT and PATCH, so only those can write a body.
        connection.setDoOutput(method != HttpMethod.GET && method != HttpMethod.DELETE);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // setRequestProperty replaces an earlier value for the same key; with null headers
                // no caller headers are sent.
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        return connection;
    }
}
