package com.cyralia.imobilekey;

/**
 * One gateway answer: the request it belongs to, whether the exchange succeeded, and the body
 * (the encrypted answer on success, the error text otherwise).
 */
public class Response {

    public final RequestType requestType;
    public final boolean success;
    public final String body;

    public Response(RequestType requestType, boolean success, String body) {
        this.requestType = requestType;
        this.success = success;
        this.body = body;
    }
}
