package com.ralnotec.sdk.security.exception;

/** A secret could not be encrypted (caught beside Exception, so it is no Exception itself). */
public class EncryptionException extends Throwable {
    public EncryptionException(Throwable cause) {
        super(cause);
    }
}
