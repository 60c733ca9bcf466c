package com.sylatix.mpsdk.componentinterface;

public class RolloverInProgressException extends Exception {
    public RolloverInProgressException(String message) {
        super(message);
    }
}
