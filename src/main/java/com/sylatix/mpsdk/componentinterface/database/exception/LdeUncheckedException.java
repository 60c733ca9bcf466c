package com.sylatix.mpsdk.componentinterface.database.exception;

/**
 * The card database could not be read or written.
 */
public class LdeUncheckedException extends RuntimeException {
    public LdeUncheckedException(String message) {
        super(message);
    }
}
