package com.sylatix.mchipengine.emvtags.exceptions;

/**
 * An exception indicating an invalid TAG.
 */
public final class InvalidEmvTagException extends EmvException {

    /**
     * Instantiates a new invalid TAG exception.
     *
     * @param message the message
     */
    public InvalidEmvTagException(final String message) {
        // Extends EmvException, not EmvTagParseException, so handlers that catch only parse errors
        // do not see it.
        super(message);
    }
}
