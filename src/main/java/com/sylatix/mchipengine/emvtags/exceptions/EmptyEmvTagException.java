package com.sylatix.mchipengine.emvtags.exceptions;

/**
 * An exception indicating an empty TAG.
 */
public final class EmptyEmvTagException extends EmvException {

    /**
     * Instantiates a new empty TAG exception.
     */
    public EmptyEmvTagException() {
        // Always carries an empty message.
        super("");
    }
}
