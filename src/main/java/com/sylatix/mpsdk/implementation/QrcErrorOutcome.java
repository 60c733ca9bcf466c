/*
 * Carries the result code of a failed or rejected QRC transaction; getQrcOutputData always returns
 * null for it.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.componentinterface.QrcOutput;
import com.sylatix.mpsdk.componentinterface.QrcTransactionOutcome;

final class QrcErrorOutcome implements QrcTransactionOutcome {

    private CardSessionImpl owner;
    private Result result;

    QrcErrorOutcome(final CardSessionImpl owner, Result result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final Result getResult() {
        return this.result;
    }

    @Override
    public final QrcOutput getQrcOutputData() {
        return null;
    }
}
