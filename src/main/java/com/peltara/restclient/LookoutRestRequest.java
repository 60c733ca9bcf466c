/*
 * Describes one outgoing REST call as a value that the nested Builder assembles. Each builder
 * setter returns the builder for chaining, and the set* names just forward to the short ones.
 * build() copies the header and param maps into a new request, so later changes to the builder's
 * maps do not reach it. After that, only the base URL and the headers can change: the token
 * manager sets the base URL from discovery, and putHeader adds headers before the call is sent.
 */
package com.peltara.restclient;

import java.util.HashMap;
import java.util.Map;

/**
 * One request of the SDK to its server: the service that discovery maps to a base URL (or a full
 * URL without a service), path, method, headers, body or form params, and retry policy.
 */
public class LookoutRestRequest {
    private final String serviceName;
    private final HttpMethod httpMethod;
    private final ContentType contentType;
    private final Map<String, String> headers;
    private final Map<String, String> params;
    private final byte[] body;
    private final String path;
    private final RetryPolicy retryPolicy;
    private final boolean shouldCache;
    private final boolean shouldGzip;
    private final boolean omitAuthToken;
    private final String eventType;
    private final String eventId;
    /**
     * This is the only reassignable field: it starts as the builder's full URL (null when none was
     * set) and setBaseUrl replaces it.
     */
    private String baseUrl;

    LookoutRestRequest(Builder b) {
        serviceName = b.serviceName;
        httpMethod = b.httpMethod;
        contentType = b.contentType;
        // These are copies of the builder's maps, but getHeaders and getParams hand out the
        // request's own maps, so a caller's changes through them, like putHeader, go straight into
        // this request.
        headers = new HashMap<>(b.headers);
        params = new HashMap<>(b.params);
        // The body array is not copied: the request, the builder and whoever passed the array all
        // share it.
        body = b.body;
        path = b.path;
        retryPolicy = b.retryPolicy;
        shouldCache = b.shouldCache;
        shouldGzip = b.shouldGzip;
        omitAuthToken = b.omitAuthToken;
        eventType = b.eventType;
        eventId = b.eventId;
        baseUrl = b.url;
    }

    public String getServiceName() { return serviceName; }
    public HttpMethod getHttpMethod() { return httpMethod; }
    public ContentType getContentType() { return contentType; }
    public Map<String, String> getHeaders() { return headers; }
    public Map<String, String> getParams() { return params; }
    public byte[] getBody() { return body; }
    public String getPath() { return path; }
    public RetryPolicy getRetryPolicy() { return retryPolicy; }
    public boolean shouldCache() { return shouldCache; }
    public boolean shouldGzip() { return shouldGzip; }
    public boolean omitAuthToken() { return omitAuthToken; }
    public String getEventType() { return eventType; }
    public String getEventId() { return eventId; }
    public String getBaseUrl() { return baseUrl; }

    public void setBaseUrl(String baseUrl) { this.baseUrl = baseUrl; }

    public void putHeader(String name, String value) { headers.put(name, value); }

    @Override
    public String toString() {
        // Only the method, service and path are shown, so headers and body stay out of any log
        // line built from this.
        return "LookoutRestRequest{" + httpMethod + " service=" + serviceName + " path=" + path + "}";
    }

    public static class Builder {
        String serviceName;
        final HttpMethod httpMethod;
        final ContentType contentType;
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        /**
         * The empty default means getBody returns an empty array rather than null unless
         * body(null) was passed.
         */
        byte[] body = new byte[0];
        String path;
        String url;
        /**
         * Each builder gets its own default policy: 2500 ms, one retry and a multiplier of 1.0.
         */
        RetryPolicy retryPolicy = new RetryPolicy();
        boolean shouldCache = true;
        boolean shouldGzip;
        boolean omitAuthToken;
        boolean secure;
        String eventType;
        String eventId;

        public Builder(String serviceName) {
            // The one-argument form defaults to GET with a JSON content type.
            this(serviceName, HttpMethod.GET, ContentType.JSON);
        }

        public Builder(String serviceName, HttpMethod httpMethod, ContentType contentType) {
            this.serviceName = serviceName;
            this.httpMethod = httpMethod;
            this.contentType = contentType;
        }

        public Builder setServiceName(String serviceName) { this.serviceName = serviceName; return this; }
        public Builder path(String path) { this.path = path; return this; }
        public Builder setPath(String path) { return path(path); }
        public Builder setUrl(String url) { this.url = url; return this; }
        public Builder body(byte[] body) { this.body = body; return this; }
        public Builder setBody(byte[] body) { return body(body); }
        /**
         * The given map replaces the whole header map rather than being merged into it; a null map
         * throws in the HashMap copy constructor.
         */
        public Builder headers(Map<String, String> headers) { this.headers = new HashMap<>(headers); return this; }
        public Builder setHeaders(Map<String, String> headers) { return headers(headers); }
        public Builder params(Map<String, String> params) { this.params = new HashMap<>(params); return this; }
        public Builder setParams(Map<String, String> params) { return params(params); }
        public Builder retryPolicy(RetryPolicy retryPolicy) { this.retryPolicy = retryPolicy; return this; }
        public Builder setRetryPolicy(RetryPolicy retryPolicy) { return retryPolicy(retryPolicy); }
        /**
         * Passing true leaves the current policy as it is. Passing false swaps in the shared
         * NO_RETRY policy with zero retries, and a later retryPolicy call would override that.
         */
        public Builder setShouldRetry(boolean shouldRetry) { if (!shouldRetry) retryPolicy = RetryPolicy.NO_RETRY; return this; }
        public Builder setShouldCache(boolean shouldCache) { this.shouldCache = shouldCache; return this; }
        public Builder setShouldGzip(boolean shouldGzip) { this.shouldGzip = shouldGzip; return this; }
        public Builder setSecure(boolean secure) { this.secure = secure; return this; }
        public Builder disableAuthentication() { this.omitAuthToken = true; return this; }
        public Builder eventType(String eventType) { this.eventType = eventType; return this; }
        public Builder eventId(String eventId) { this.eventId = eventId; return this; }

        /**
         * build can be called more than once: each request gets its own map copies but shares the
         * body array and retry policy object.
         */
        public LookoutRestRequest build() { return new LookoutRestRequest(this); }
    }

    /** A GET request to a named service. */
    public static class ServiceBuilder extends Builder {
        public ServiceBuilder(String serviceName) {
            super(serviceName);
        }
    }
}
