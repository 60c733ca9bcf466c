package com.sylatix.mpsdk.componentinterface.http;

/**
 * A remote management HTTP request could not be made.
 */
public class HttpException extends Exception {
    public HttpException(String message) {
        super(message);
    }
}
