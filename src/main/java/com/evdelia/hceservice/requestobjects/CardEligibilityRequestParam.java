/*
 * A mutable holder that the caller fills through setters. Digitization.checkCardEligibility reads
 * every getter, decodes the three byte arrays as UTF-8 text and puts them with the rest into the
 * eligibility request JSON. A field that was never set stays null, and the request then leaves it
 * out.
 */
package com.evdelia.hceservice.requestobjects;

import com.evdelia.hceservice.digitizationApi.ConsumerEntryMode;
import com.evdelia.hceservice.digitizationApi.PanSource;

/** The card a customer asks to digitize: its number and expiry (UTF-8 bytes), holder and how it was entered. */
public class CardEligibilityRequestParam {
    /**
     * The setters store the array reference they are given, so changes the caller makes to the
     * array before the request is built appear in the request.
     */
    private byte[] accountNumber;
    private byte[] expiryMonth;
    private byte[] expiryYear;
    private String cardholderName;
    /**
     * Put into the request JSON as the enum itself, like panSource.
     */
    private ConsumerEntryMode consumerEntryMode;
    private String locale;
    private PanSource panSource;
    /**
     * Sent to the server as userId together with the card fields.
     */
    private String userId;

    public byte[] getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(byte[] accountNumber) {
        this.accountNumber = accountNumber;
    }

    public byte[] getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(byte[] expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public byte[] getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(byte[] expiryYear) {
        this.expiryYear = expiryYear;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }

    public ConsumerEntryMode getConsumerEntryMode() {
        return consumerEntryMode;
    }

    public void setConsumerEntryMode(ConsumerEntryMode consumerEntryMode) {
        this.consumerEntryMode = consumerEntryMode;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public PanSource getPanSource() {
        return panSource;
    }

    public void setPanSource(PanSource panSource) {
        this.panSource = panSource;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
