package com.sylatix.mchipengine.walletinterface.walletexceptions;

/** Thrown by the engine to the wallet (callers catch it as a checked exception). */
public class InvalidProfileException extends Exception {
    public InvalidProfileException(final String message) {
        super(message);
    }
}
