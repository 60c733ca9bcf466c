package com.sylatix.mchipengine.emvtags.exceptions;

/**
 * An exception describing an error during parsing of an EMV TAG.
 */
public class EmvTagParseException extends EmvException {

    /**
     * Instantiates a new TAG parse exception.
     *
     * @param theMessage the message
     */
    public EmvTagParseException(final String theMessage) {
        // Parent of UnsupportedEmvTagException, and the type every load method declares.
        super(theMessage);
    }
}
