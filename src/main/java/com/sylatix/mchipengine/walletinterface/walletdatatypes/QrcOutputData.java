package com.sylatix.mchipengine.walletinterface.walletdatatypes;

/** Result of a QR code transaction. */
public interface QrcOutputData {
    byte[] getQrcBuffer();

    byte[] getTransactionId();
}
