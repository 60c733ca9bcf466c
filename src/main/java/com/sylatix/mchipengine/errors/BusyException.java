/*
 * A transaction exception for when the engine is already handling another transaction. It carries
 * a fixed message, and decline rethrows it as a TransactionDeclinedException.
 */
package com.sylatix.mchipengine.errors;

import com.sylatix.mchipengine.walletinterface.walletexceptions.TransactionDeclinedException;

public final class BusyException extends TransactionException {
    public BusyException(ErrorCode errorCode) {
        super(errorCode, "MChipEngine is currently processing another transaction. Please try after some time");
    }

    @Override
    public final void decline() throws TransactionDeclinedException {
        // The wallet exception gets the fixed busy message set in the constructor.
        throw new TransactionDeclinedException(getMessage());
    }

}
