package com.sylatix.mpsdk.componentinterface.database.exception;

public class LdeUncheckedException extends RuntimeException {
    public LdeUncheckedException(String message) {
        super(message);
    }
}
