/*
 * Checked exception for rest-client failures, with two subclasses: one that carries only a message
 * and one that also wraps an underlying cause.
 */
package com.peltara.restclient;

public class LookoutRestException extends Exception {
    public LookoutRestException(String message) {
        super(message);
    }

    public LookoutRestException(String message, Throwable cause) {
        super(message, cause);
    }

    public static class SimpleRestException extends LookoutRestException {
        public SimpleRestException(String msg) {
            super(msg);
        }
    }

    public static class WrappedRestException extends LookoutRestException {
        public WrappedRestException(String msg, Throwable cause) {
            super(msg, cause);
        }
    }
}
