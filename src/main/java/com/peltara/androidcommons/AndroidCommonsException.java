/*
 * Checked exception for this library whose constructors pass a message, a cause, or both, on to
 * Exception.
 */
package com.peltara.androidcommons;

public class AndroidCommonsException extends Exception {

    public AndroidCommonsException(String message) {
        super(message);
    }

    public AndroidCommonsException(String message, Throwable cause) {
        super(message, cause);
    }

    public AndroidCommonsException(Throwable cause) {
        super(cause);
    }
}
