package com.ralnotec.sdk.security.exception;

/** A stored secret could not be decrypted. */
public class DecryptionException extends Exception {
    public DecryptionException(Throwable cause) {
        super(cause);
    }
}
