/*
 * A TransactionException whose checkProfile rethrows it as the wallet's InvalidProfileException,
 * carrying this exception's message.
 */
package com.sylatix.mchipengine.errors;

import com.sylatix.mchipengine.walletinterface.walletexceptions.InvalidProfileException;

public final class InvalidProfileAbortException extends TransactionException {
    public InvalidProfileAbortException(ErrorCode errorCode) {
        super(errorCode);
    }

    public InvalidProfileAbortException(ErrorCode errorCode, String msg) {
        super(errorCode, msg);
    }

    @Override
    public final void checkProfile() throws InvalidProfileException {
        // The message is the supplied text, or the error code's toString when no text was given.
        final String message = getMessage();
        throw new InvalidProfileException(message);
    }
}
