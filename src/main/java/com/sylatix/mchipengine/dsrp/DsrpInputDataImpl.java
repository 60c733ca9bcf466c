package com.sylatix.mchipengine.dsrp;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CryptogramDataType;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DsrpInputData;

/**
 * Mchip implementation for the DsrpInputData interface.
 */
public final class DsrpInputDataImpl implements DsrpInputData {

    /**
     * Setters store the caller's arrays and getters return those same arrays, so changes made on
     * either side are visible to the other.
     */
    private byte[] unpredictableNumber;
    private byte[] amount;
    private byte[] countryCode;
    private byte[] transactionDate;
    private byte[] currencyCode;
    private CryptogramDataType cryptogramType;
    /**
     * A boxed Byte is used so that null can mean no transaction type was set.
     */
    private Byte transactionType;

    /**
     * Getter to the transaction amount.
     *
     * @return Byte array of the amount of the transaction.
     */
    @Override
    public final byte[] getAmount() {
        return this.amount;
    }

    /**
     * Getter to the transaction country code.
     *
     * @return Byte array containing the country code of the transaction.
     */
    @Override
    public final byte[] getCountryCode() {
        return this.countryCode;
    }

    /**
     * Getter to the data tag that specifies cryptogram data type.
     *
     * @return {@link CryptogramDataType}
     */
    @Override
    public final CryptogramDataType getCryptogramType() {
        return cryptogramType;
    }

    /**
     * Getter to the transaction Currency Code.
     *
     * @return Byte array containing the transaction Currency Code.
     */
    @Override
    public final byte[] getCurrencyCode() {
        return this.currencyCode;
    }

    /**
     * Getter data tag that specifies the transaction date.
     *
     * @return byte array that specifies the transaction date.
     */
    @Override
    public final byte[] getTransactionDate() {
        return this.transactionDate;
    }

    /**
     * Getter for the the data tag that specifies the transaction type.
     *
     * @return The transaction type if the involved data tag is available, null
     * otherwise.
     */
    @Override
    public final Byte getTransactionType() {
        return this.transactionType;
    }

    /**
     * Getter to the data tag that specifies the unpredictable number.
     *
     * @return Byte array containing the unpredictable number.
     */
    @Override
    public final byte[] getUnpredictableNumber() {
        return this.unpredictableNumber;
    }

    @Override
    public final String toString() {
        MChipLogger logger = ApduContext.getLogger();
        logger.d("MChipDsrpInputData=");

        logger.d("[mTransactionAmount=%s", BinaryValue.of(this.amount).toHexString());

        logger.d("mCurrencyCode=%s", BinaryValue.of(this.currencyCode).toHexString());

        logger.d("mTransactionType=%s", new Object[]{this.transactionType == null ? null : this.transactionType});

        logger.d("mUnpredictableNumber=%s", BinaryValue.of(this.unpredictableNumber).toHexString());

        logger.d("mCryptogramType=%s", this.cryptogramType);

        logger.d("mTransactionDate=%s", new MChipDate(this.transactionDate).toHexString());

        logger.d("mCountryCode=%s", (new Object[]{this.countryCode == null ? null : BinaryValue.of(this.countryCode).toHexString()}));
        logger.d("]");
        return "DsrpInputData";
    }

    public final void setUnpredictableNumber(byte[] unpredictableNumber) {
        this.unpredictableNumber = unpredictableNumber;
    }

    public final void setAmount(byte[] amount) {
        this.amount = amount;
    }

    public final void setCountryCode(byte[] countryCode) {
        this.countryCode = countryCode;
    }

    public final void setTransactionDate(byte[] transactionDate) {
        this.transactionDate = transactionDate;
    }

    public final void setCurrencyCode(byte[] currencyCode) {
        this.currencyCode = currencyCode;
    }

    public final void setCryptogramType(CryptogramDataType cryptogramType) {
        this.cryptogramType = cryptogramType;
    }

    public final void setTransactionType(Byte transactionType) {
        this.transactionType = transactionType;
    }
}
