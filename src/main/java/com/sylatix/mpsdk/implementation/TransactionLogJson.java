/*
 * Carries one transaction log between Java and JSON: the public constructor takes raw values and
 * stores the two byte arrays as hex text, and the no-argument constructor with the accessors lets
 * flexjson write and read the object.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.utils.bytes.ByteArray;

import flexjson.JSON;

/**
 * A transaction log as stored in the card database (JSON; byte values as hex).
 */
public class TransactionLogJson {
    @JSON(name = "tokenUniqueReference")
    private String tokenUniqueReference;

    @JSON(name = "unpredictableNumber")
    private String unpredictableNumber;

    /**
     * Kept as a plain long; its unit is whatever the caller passes.
     */
    @JSON(name = "date")
    private long date;

    @JSON(name = "amount")
    private long amount;

    @JSON(name = "currencyCode")
    private int currencyCode;

    /**
     * Stored as the raw byte value, without hex conversion.
     */
    @JSON(name = "cryptogramFormat")
    private byte cryptogramFormat;

    @JSON(name = "transactionId")
    private String transactionId;

    public TransactionLogJson() {
    }

    public TransactionLogJson(String tokenUniqueReference, byte[] unpredictableNumber, long date, long amount,
                              int currencyCode, byte cryptogramFormat, byte[] transactionId) {
        this.tokenUniqueReference = tokenUniqueReference;
        // A null array stays null rather than becoming an empty hex string, so absent and empty
        // inputs remain distinct.
        this.unpredictableNumber = unpredictableNumber == null ? null : ByteArray.of(unpredictableNumber).toHexString();
        this.date = date;
        // Amount and currency code are copied unchanged; no minor-unit scaling happens here.
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.cryptogramFormat = cryptogramFormat;
        this.transactionId = transactionId == null ? null : ByteArray.of(transactionId).toHexString();
    }

    public String getTokenUniqueReference() {
        return tokenUniqueReference;
    }

    public void setTokenUniqueReference(String tokenUniqueReference) {
        this.tokenUniqueReference = tokenUniqueReference;
    }

    public String getUnpredictableNumber() {
        return unpredictableNumber;
    }

    /**
     * Setters take hex text as is and do not check it.
     */
    public void setUnpredictableNumber(String unpredictableNumber) {
        this.unpredictableNumber = unpredictableNumber;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public int getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(int currencyCode) {
        this.currencyCode = currencyCode;
    }

    public byte getCryptogramFormat() {
        return cryptogramFormat;
    }

    public void setCryptogramFormat(byte cryptogramFormat) {
        this.cryptogramFormat = cryptogramFormat;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
