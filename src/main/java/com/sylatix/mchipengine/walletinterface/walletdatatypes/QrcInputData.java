package com.sylatix.mchipengine.walletinterface.walletdatatypes;

/** Input of a QR code transaction. */
public interface QrcInputData {
    byte[] getAmount();

    byte[] getCountryCode();

    byte[] getCurrencyCode();

    Long getEpochTimeInSeconds();

    byte[] getTransactionDate();
}
