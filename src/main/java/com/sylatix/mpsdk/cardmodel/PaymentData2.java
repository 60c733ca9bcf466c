/*
 * Mutable holder for one payment's data: a payload and a cryptogram as byte arrays, plus card
 * number, expiry, cardholder name, merchant and currency as strings. Each field starts null and
 * changes only through its setter. Nothing is parsed, formatted or checked, and the arrays are
 * returned as stored.
 */
package com.sylatix.mpsdk.cardmodel;

/**
 * Internal model of a single payment data object.
 */
public final class PaymentData2 {
    private byte[] payload;
    private byte[] cryptogram;
    private String cardNumber;
    private String expiry;
    private String cardholderName;
    private String merchant;
    private String currency;

    /**
     * Default constructor.
     */
    public PaymentData2() {
    }

    public final String getExpiry() {
        return expiry;
    }

    public final byte[] getPayload() {
        return payload;
    }

    public final String getCurrency() {
        return currency;
    }

    public final String getCardNumber() {
        return cardNumber;
    }

    public final String getMerchant() {
        return merchant;
    }

    /**
     * Whatever identifier the caller passes becomes the merchant value unchanged.
     */
    public final void setMerchant(String integratorId) {
        merchant = integratorId;
    }

    public final byte[] getCryptogram() {
        return cryptogram;
    }

    public final void setCardholderName(String cardholder) {
        cardholderName = cardholder;
    }

    public final void setCurrency(String financialCurrency) {
        currency = financialCurrency;
    }

    /**
     * The card number is kept exactly as given, with no length or digit check.
     */
    public final void setCardNumber(String pan) {
        cardNumber = pan;
    }

    public final void setExpiry(String expiryString) {
        expiry = expiryString;
    }

    public final String getCardholderName() {
        return cardholderName;
    }

    public final void setCryptogram(byte[] cryptogramVal) {
        cryptogram = cryptogramVal;
    }

    public final void setPayload(byte[] payloadVal) {
        payload = payloadVal;
    }
}
