package com.sylatix.mpsdk.componentinterface.http;

/**
 * A remote management server's answer: status, body and the Retry-After value (seconds, 0 when absent).
 */
public interface HttpResponse {
    int getResponseCode();

    byte[] getContent();

    int getRetryAfterValue();
}
