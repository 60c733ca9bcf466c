/*
 * Pairs the generated QRC buffer with its transaction id; both arrays are stored by reference and
 * returned unchanged by the getters, with no copying or null check.
 */
package com.sylatix.mchipengine.dsrp;

import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcOutputData;

public final class QrcOutputDataImpl implements QrcOutputData {

    private byte[] qrcBuffer;
    private byte[] transactionId;

    @Override
    public final byte[] getQrcBuffer() {
        return qrcBuffer;
    }

    @Override
    public final byte[] getTransactionId() {
        return transactionId;
    }

    public QrcOutputDataImpl(byte[] qrcBuffer, byte[] transactionId) {
        this.qrcBuffer = qrcBuffer;
        this.transactionId = transactionId;
    }
}
