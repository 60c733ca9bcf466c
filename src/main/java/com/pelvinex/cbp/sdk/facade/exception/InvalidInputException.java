package com.pelvinex.cbp.sdk.facade.exception;

import com.pelvinex.cbp.sdk.ErrorCode2;

/** Thrown by the Visa payment SDK for input that fails its checks. */
public class InvalidInputException extends RuntimeException {
    private final ErrorCode2 errorCode;

    public InvalidInputException(ErrorCode2 errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCode2 getErrorCode() {
        return errorCode;
    }
}
