/*
 * Immutable holder for an HTTP response's body bytes, status code and headers. The constructor and
 * every getter copy the array and map, so neither the caller's inputs nor the returned values can
 * change the stored state. bodyText turns a body into loggable text, and toString uses it together
 * with a masked copy of the headers to print the response.
 */
package com.peltara.restclient;

import com.peltara.androidcommons.util.Charsets2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** Standard data returned in a response from a server */
public class LookoutRestResponse {
    private final byte[] body;
    private final Map<String, String> headers;
    private final int statusCode;

    public LookoutRestResponse(byte[] body, int statusCode, Map<String, String> headers) {
        // A null body becomes an empty array, so getBody, equals and hashCode never see null.
        this.body = body == null ? new byte[0] : body.clone();
        this.statusCode = statusCode;
        this.headers = headers == null ? new HashMap<String, String>() : new HashMap<>(headers);
    }

    /**
     * Returns a placeholder when the content type starts with a known binary type or "image/", an
     * empty string for a null body, and UTF-8 text otherwise; for example "image/png" yields the
     * placeholder while "application/json" bytes are decoded.
     */
    public static String bodyText(String contentType, byte[] body) {
        String str;

        boolean omitBodyFromLog = false;
        if (contentType != null) {
            for (ContentType ct : ContentType.KNOWN_BINARY_CONTENT_TYPES) {
                if (contentType.startsWith(ct.getContentType()) || contentType.startsWith("image/")) {
                    omitBodyFromLog = true;
                    break;
                }
            }
        }
        if (omitBodyFromLog) {
            // Bodies of known binary content types are omitted.
            str = "** BINARY BODY OMITTED **";
        } else if (null == body) {
            str = "";
        } else {
            str = new String(body, Charsets2.UTF8);
        }

        return str;
    }

    /** Returns the http-response body. */
    public byte[] getBody() {
        return this.body.clone();
    }

    /** Returns the http headers in a {@link Map}. */
    public Map<String, String> getHeaders() {
        return new HashMap<>(this.headers);
    }

    /** Returns the http-response status-code. */
    public int getStatusCode() {
        return this.statusCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares the exact class, so an instance never equals a subclass instance even when
        // every field matches.
        if (LookoutRestResponse.class != obj.getClass())
            return false;

        LookoutRestResponse response = (LookoutRestResponse) obj;

        if (!Arrays.equals(this.body, response.body))
            return false;

        return this.headers.equals(response.headers) && this.statusCode == response.statusCode;
    }

    @Override
    public int hashCode() {
        int result = 31 + Arrays.hashCode(this.body);
        result = 31 * result + this.headers.hashCode();
        return 31 * result + this.statusCode;
    }

    @Override
    public String toString() {
        Map<String, String> headersCopy = new HashMap<>(headers);
        // The signature value is replaced only in the copy, leaving the stored headers untouched.
        if (headersCopy.containsKey("Content-Signature")) {
            headersCopy.put("Content-Signature", " ** Content-Signature removed **");
        }

        return "LookoutRestResponse [mBody=" + bodyText(headers.get("Content-Type"), body) +
                ", mHttpStatusCode=" + statusCode +
                ", mHeaders=" + headersCopy +
                "]";
    }
}
