/*
 * The request verbs HttpManager.execute accepts; HttpConnectionBase sends each one's enum name as
 * the method.
 */
package com.sylatix.mpsdk.componentinterface.http;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    PATCH,
    DELETE
}
