package com.sylatix.mchipengine.core;

/**
 * Checked exception of the engine carrying a message.
 */
public final class MChipException extends Exception {

    /**
     * Constructor for {@code MChipException}
     * @param message detailed description of the exception
     */
    public MChipException(final String message) {
        // Only a message is passed on; this exception never carries a cause.
        super(message);
    }
}
