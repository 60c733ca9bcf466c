/*
 * Holds the inputs for a QRC transaction: amount, currency and country codes, transaction date and
 * an epoch time in seconds. Values are stored and returned as given, with no copying or
 * validation. toString reports them to the ApduContext logger.
 */
package com.sylatix.mchipengine.dsrp;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcInputData;

public final class QrcInputDataImpl implements QrcInputData {

    private byte[] amount;
    private byte[] currencyCode;
    private byte[] countryCode;
    private byte[] transactionDate;
    /**
     * Boxed, so it can be null; unboxing a null result into a long throws NullPointerException.
     */
    private Long epochTimeInSeconds;

    @Override
    public final byte[] getAmount() {
        return amount;
    }

    @Override
    public final byte[] getCountryCode() {
        return countryCode;
    }

    @Override
    public final byte[] getCurrencyCode() {
        return currencyCode;
    }

    @Override
    public final Long getEpochTimeInSeconds() {
        return epochTimeInSeconds;
    }

    @Override
    public final byte[] getTransactionDate() {
        return transactionDate;
    }

    @Override
    public final String toString() {
        // Every field is checked for null first, so a partly filled object logs null in place of a
        // hex string; the date is formatted through MChipDate rather than BinaryValue.
        MChipLogger logger = ApduContext.getLogger();
        logger.d("MChipQrcInputData=");
        logger.d("[mTransactionAmount=%s",
                this.amount != null ? BinaryValue.fromBytes(this.amount).toHexString() : null);
        logger.d("mCurrencyCode= %s",
                this.currencyCode != null ? BinaryValue.fromBytes(this.currencyCode).toHexString() : null);
        logger.d("mCountryCode=%s",
                this.countryCode != null ? BinaryValue.fromBytes(this.countryCode).toHexString() : null);
        logger.d("mTransactionDate=%s",
                this.transactionDate != null ? new MChipDate(this.transactionDate).toHexString() : null);
        logger.d("mEpochTimeInSeconds=%s", this.epochTimeInSeconds);
        logger.d("]");
        return "QrcInputData";
    }

    /**
     * Leaves all five fields null, including the boxed epoch time, so getEpochTimeInSeconds
     * returns null rather than zero.
     */
    public QrcInputDataImpl() {
    }

    public QrcInputDataImpl(byte[] amount, byte[] currencyCode, byte[] countryCode, byte[] transactionDate, Long epochTimeInSeconds) {
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.countryCode = countryCode;
        this.transactionDate = transactionDate;
        this.epochTimeInSeconds = epochTimeInSeconds;
    }
}
