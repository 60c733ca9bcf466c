/*
 * A TransactionException for failures while the engine is being set up. Its checkProfile throws
 * InvalidProfileException.
 */
package com.sylatix.mchipengine.errors;

import com.sylatix.mchipengine.walletinterface.walletexceptions.InvalidProfileException;

public final class InitializationException extends TransactionException {
    public InitializationException(ErrorCode errorCode) {
        super(errorCode);
    }

    @Override
    public final void checkProfile() throws InvalidProfileException {
        // The message is the same whatever error code was given.
        throw new InvalidProfileException("Error during initialization of Mchip Engine");
    }
}
