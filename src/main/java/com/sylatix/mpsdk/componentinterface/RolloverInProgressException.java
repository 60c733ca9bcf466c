package com.sylatix.mpsdk.componentinterface;

/**
 * A key rollover is running; card operations wait until it ends.
 */
public class RolloverInProgressException extends Exception {
    public RolloverInProgressException(String message) {
        super(message);
    }
}
