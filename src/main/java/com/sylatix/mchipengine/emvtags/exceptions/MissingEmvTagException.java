package com.sylatix.mchipengine.emvtags.exceptions;

/**
 * An exception indicating a missing TAG.
 */
public final class MissingEmvTagException extends EmvException {

    /**
     * Instantiates a new missing TAG exception.
     *
     * @param message the message
     */
    public MissingEmvTagException(final String message) {
        super(message);
    }

    /**
     * Instantiates a new missing TAG exception.
     */
    public MissingEmvTagException() {
        // Empty message when no detail is given.
        super("");
    }
}
