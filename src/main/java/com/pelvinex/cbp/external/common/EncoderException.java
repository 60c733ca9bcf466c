/*
 * An unchecked encoding failure that keeps its message and cause, so callers need not declare it.
 */
package com.pelvinex.cbp.external.common;

public class EncoderException extends IllegalStateException {
    public EncoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
