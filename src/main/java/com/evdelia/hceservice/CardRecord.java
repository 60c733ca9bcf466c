package com.evdelia.hceservice;

import java.util.Date;

/**
 * Plain mutable holder with no validation: token and expiryDate stay null and counter stays 0
 * until set.
 */
public class CardRecord {
    private String token;
    private int counter;
    private Date expiryDate;

    /**
     * Returns the token associated with this record.
     *
     * @return the Token
     */
    public final String getToken() {        return token;
    }

    /**
     * Sets the token associated with this record.
     *
     * @param newToken the Token to set
     */
    public final void setToken(final String newToken) {
        token = newToken;
    }

    /**
     * Returns the counter associated with this record.
     *
     * @return the counter
     */
    public final int getCounter() {
        return counter;
    }

    /**
     * Sets the counter associated with this record.
     *
     * @param newCounter the counter to save
     */
    public final void setCounter(final int newCounter) {
        counter = newCounter;
    }

    /**
     * Returns the expiry date associated with this record.
     *
     * @return the expiry date
     */
    public final Date getExpiryDate() {
        return expiryDate;
    }

    /**
     * Sets the expiry date associated with this record.
     *
     * @param newExpiryDate the expiry date to set
     */
    public final void setExpiryDate(final Date newExpiryDate) {
        // The Date is kept as passed, not copied, so changing the caller's object also changes
        // this record.
        expiryDate = newExpiryDate;
    }
}
