/*
 * Reports a successful QRC transaction and exposes the engine's QrcOutputData through the SDK's
 * QrcOutput interface. Each getQrcOutputData call returns a new view whose two getters pass
 * through the engine's QRC buffer and transaction ID bytes, read at call time.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcOutputData;
import com.sylatix.mpsdk.componentinterface.QrcOutput;
import com.sylatix.mpsdk.componentinterface.QrcTransactionOutcome;

final class QrcSuccessOutcome implements QrcTransactionOutcome {

    final private QrcOutputData data;
    private CardSessionImpl owner;
    private Result result;

    QrcSuccessOutcome(final CardSessionImpl owner, Result result, final QrcOutputData data) {
        this.owner = owner;
        this.result = result;
        this.data = data;
    }

    @Override
    public final QrcOutput getQrcOutputData() {
        final QrcSuccessOutcome self = this;
        return new QrcOutput() {
            @Override
            public final byte[] getQrcBuffer() {
                return self.data.getQrcBuffer();
            }

            @Override
            public final byte[] getTransactionId() {
                return data.getTransactionId();
            }
        };
    }


    @Override
    public final Result getResult() {
        return this.result;
    }
}
