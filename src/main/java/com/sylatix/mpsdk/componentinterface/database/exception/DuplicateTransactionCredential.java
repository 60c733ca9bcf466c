package com.sylatix.mpsdk.componentinterface.database.exception;

/**
 * A transaction credential with the same card id and ATC is already stored.
 */
public class DuplicateTransactionCredential extends RuntimeException {
    public DuplicateTransactionCredential(String cardId, int atc, String message) {
        super(message + " (" + cardId + ", " + atc + ")");
    }
}
