package com.sylatix.mchipengine.emvtags.exceptions;

/**
 * The base class for all exceptions regarding EMV TAGs.
 */
public class EmvException extends Exception {

    /**
     * Instantiates a new EMV exception.
     *
     * @param message the message
     */
    public EmvException(final String message) {
        // A checked exception because it extends Exception, so callers must catch or declare it.
        super(message);
    }
}
