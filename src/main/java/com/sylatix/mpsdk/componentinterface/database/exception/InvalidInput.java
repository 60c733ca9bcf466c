package com.sylatix.mpsdk.componentinterface.database.exception;

/**
 * Input that does not belong to the card it was given to.
 */
public class InvalidInput extends Exception {
    public InvalidInput(String message) {
        super(message);
    }
}
