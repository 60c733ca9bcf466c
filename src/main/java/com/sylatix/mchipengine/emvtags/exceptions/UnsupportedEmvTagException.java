package com.sylatix.mchipengine.emvtags.exceptions;

/**
 * An exception indicating an EMV TAG that can not be parsed.
 */
public final class UnsupportedEmvTagException extends EmvTagParseException {

    /**
     * Instantiates a new unsupported TAG exception.
     *
     * @param message the message
     */
    public UnsupportedEmvTagException(final String message) {
        // A subtype of EmvTagParseException, so code catching parse errors also catches this.
        super(message);
    }
}
