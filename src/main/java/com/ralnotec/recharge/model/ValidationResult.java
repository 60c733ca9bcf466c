/*
 * Holds a validity flag, an integer error code and a message, all set by the constructor.
 */
package com.ralnotec.recharge.model;

public class ValidationResult {
    public ValidationResult(boolean isValid, int error, String message) {
        this.isValid = isValid;
        this.error = error;
        this.message = message;
    }

    public boolean isValid;
    public int error;
    public String message;
}
