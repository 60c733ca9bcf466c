/*
 * An unchecked decoding failure that keeps its message and cause, so callers need not declare it.
 */
package com.pelvinex.cbp.external.common;

public class DecoderException extends IllegalStateException {
    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
