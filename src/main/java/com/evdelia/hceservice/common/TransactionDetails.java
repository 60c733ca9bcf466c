/*
 * Mutable holder for the values of one payment transaction, filled through setters and read by
 * TransactionContextAdapter. The setters do no validation. Fields never set keep Java defaults: 0
 * for the long and int fields and null for the others. The adapter treats 0 or null as unset for
 * some of these fields and supplies its own value.
 */
package com.evdelia.hceservice.common;

import com.evdelia.hceservice.util.CryptogramType;

import java.util.Date;

public final class TransactionDetails {
    /**
     * A value of 0 means unset to the adapter, which then uses a random number instead.
     */
    private long unpredictableNumber;
    /**
     * Kept as the string from CryptogramType rather than the enum itself, and resolved back by
     * name in the adapter.
     */
    private String cryptogramType;
    /**
     * The same Date object is stored and returned, so a caller that changes it later changes this
     * value too.
     */
    private Date transactionDate;
    private long amount;
    /**
     * A wrapper type, so null can mean unset; the adapter turns a null type into 0.
     */
    private Byte transactionType;
    private int currencyCode;
    /**
     * A wrapper type, so null can mean unset; the adapter passes a null country code through
     * unchanged.
     */
    private Integer countryCode;

    public long getUnpredictableNumber() {
        long unpredictableNumber = this.unpredictableNumber;

        return unpredictableNumber;
    }

    public void setUnpredictableNumber(final long unpredictableNumber) {
        this.unpredictableNumber = unpredictableNumber;
    }

    /**
     * @return cryptogramType
     */
    public String getCryptogramType() {
        String cryptogramType = this.cryptogramType;

        return cryptogramType;
    }

    public void setCryptogramType(final CryptogramType cryptogramType) {
        // A null argument throws NullPointerException here, because getCryptogramType is called on
        // it.
        this.cryptogramType = cryptogramType.getCryptogramType();
    }

    /**
     * @return transactionDate
     */
    public Date getTransactionDate() {
        Date transactionDate = this.transactionDate;

        return transactionDate;
    }

    public void setTransactionDate(final Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    /**
     * @return transactionType
     */
    public Byte getTransactionType() {
        Byte transactionType = this.transactionType;

        return transactionType;
    }

    public void setTransactionType(final Byte transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * @return currencyCode
     */
    public int getCurrencyCode() {
        int currencyCode = this.currencyCode;

        return currencyCode;
    }

    public void setCurrencyCode(final int currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Transaction Amount.
     *
     * @return amount
     */
    public long getTransactionAmount() {
        long amount = this.amount;

        return amount;
    }

    public void setTransactionAmount(final long transactionAmount) {
        // Stored in the field amount as given, with no unit conversion or range check.
        this.amount = transactionAmount;
    }

    public Integer getCountryCode() {
        Integer countryCode = this.countryCode;

        return countryCode;
    }

    public void setCountryCode(final Integer countryCode) {
        this.countryCode = countryCode;
    }
}
