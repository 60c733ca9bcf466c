/*
 * A transaction exception built from an AbortReason or an ErrorCode, with an optional message. Its
 * decline override turns it into the wallet's TransactionDeclinedException.
 */
package com.sylatix.mchipengine.errors;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletexceptions.TransactionDeclinedException;

public final class DeclinedException extends TransactionException {
    public DeclinedException(AbortReason abortReason) {
        super(abortReason);
    }

    public DeclinedException(AbortReason abortReason, String msg) {
        super(abortReason, msg);
    }

    public DeclinedException(ErrorCode errorCode) {
        super(errorCode);
    }

    public DeclinedException(ErrorCode errorCode, String msg) {
        super(errorCode, msg);
    }

    /**
     * With the one-argument constructors the message is the enum's toString; otherwise it is the
     * supplied text.
     */
    @Override
    public final void decline() throws TransactionDeclinedException {
        throw new TransactionDeclinedException(getMessage());
    }
}
