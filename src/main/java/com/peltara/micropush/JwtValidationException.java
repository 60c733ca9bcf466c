package com.peltara.micropush;

/**
 * Represents an exception in the structure of the jwt
 */
public final class JwtValidationException extends Exception {

    public JwtValidationException(final String theMsg) {
        super(theMsg);
    }
    /**
     * Keeps the underlying cause, such as a base64 decoding failure.
     */
    public JwtValidationException(final String theMsg, final Throwable theThrowable) {
        super(theMsg, theThrowable);
    }
}
