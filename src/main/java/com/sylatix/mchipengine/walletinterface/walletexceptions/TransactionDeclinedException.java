package com.sylatix.mchipengine.walletinterface.walletexceptions;

/** Thrown by the engine to the wallet (callers catch it as a checked exception). */
public class TransactionDeclinedException extends Exception {
    public TransactionDeclinedException(final String message) {
        super(message);
    }
}
