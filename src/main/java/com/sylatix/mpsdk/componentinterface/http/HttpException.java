package com.sylatix.mpsdk.componentinterface.http;

public class HttpException extends Exception {
    public HttpException(String message) {
        super(message);
    }
}
