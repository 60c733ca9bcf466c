package com.ralnotec.sdk.security.exception;

/** A symmetric key could not be generated (caught beside Exception, so it is no Exception itself). */
public class KeyGenerationException extends Throwable {
    public KeyGenerationException(Throwable cause) {
        super(cause);
    }
}
