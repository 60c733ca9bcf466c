/*
 * Represents an aborted transaction, built from either an AbortReason or an ErrorCode, each with
 * an optional message that is passed to TransactionException.
 */
package com.sylatix.mchipengine.errors;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletexceptions.TransactionDeclinedException;

public final class AbortedTransactionException extends TransactionException {
    public AbortedTransactionException(final AbortReason abortReason) {
        super(abortReason);
    }

    public AbortedTransactionException(final AbortReason abortReason, final String message) {
        super(abortReason, message);
    }

    public AbortedTransactionException(ErrorCode failureCode) {
        super(failureCode);
    }

    public AbortedTransactionException(ErrorCode failureCode, final String message) {
        super(failureCode, message);
    }

    /**
     * Declining an aborted transaction always throws. Only this exception's message is carried
     * over, not its reason or code.
     */
    @Override
    public final void decline() throws TransactionDeclinedException {
        throw new TransactionDeclinedException(getMessage());
    }
}
