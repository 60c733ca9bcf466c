/*
 * Carries the result code of a failed or rejected DSRP transaction; it never holds output data, so
 * getDsrpOutputData always returns null.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.componentinterface.DsrpOutputData;
import com.sylatix.mpsdk.componentinterface.DsrpTransactionOutcome;

final class DsrpErrorOutcome implements DsrpTransactionOutcome {

    private CardSessionImpl owner;
    private Result result;

    DsrpErrorOutcome(final CardSessionImpl owner, Result result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final Result getResult() {
        return this.result;
    }

    @Override
    public final DsrpOutputData getDsrpOutputData() {
        return null;
    }
}
