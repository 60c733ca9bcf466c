/*
 * Serializable value object for one payment card. Number, expiry, holder and scheme are fixed at
 * construction; the flags, token id and nickname are set later through setters. The enabled flag
 * is also what isCredit reports. A non-null token id is what makes isDigitized true, so setTokenId
 * is the only way a card enters or leaves the digitized state. Being Serializable lets lists of
 * these cards travel through fragment argument bundles.
 */
package com.LANNENEX.registration;

import java.io.Serializable;

public class CardDetails implements Serializable {

    private String cardHolderName;
    private String cardNumber;
    private String expiryMonth;
    private String expiryYear;
    /**
     * Read by both isEnabled and isCredit, so changing it with setEnabled also changes what
     * isCredit reports.
     */
    private boolean isEnabled;
    private boolean isSelected;
    private boolean isLocked;

    /**
     * Null until setTokenId is called; isDigitized tests only whether this field is null.
     */
    private String tokenId;
    private String cardScheme;
    private String cardReference;
    private String label;
    /**
     * Returned by both getNickname and getInstrumentId, so setting one sets what both report.
     */
    private String nickname;

    /**
     * The label argument is not stored here, so getLabel returns null for cards built this way.
     * Enabled, reference, token id and nickname keep their defaults: false or null.
     */
    public CardDetails(String cardNumber, String label, String expiryMonth, String expiryYear, String cardHolderName, String cardScheme) {
        this.cardNumber = cardNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cardHolderName = cardHolderName;
        this.cardScheme = cardScheme;
    }

    /**
     * Also stores the label and the enabled flag, and keeps schemeToken as the card reference. The
     * Boolean is unboxed into the primitive field, so a null isEnabled throws
     * NullPointerException.
     */
    public CardDetails(String cardNumber, String label, String expiryMonth, String expiryYear, String cardHolderName, String cardScheme, Boolean isEnabled, String schemeToken) {
        this.cardNumber = cardNumber;
        this.label = label;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cardHolderName = cardHolderName;
        this.cardScheme = cardScheme;
        this.isEnabled = isEnabled;
        this.cardReference = schemeToken;
    }


    /**
     * Reads the same field as getCardholderName; the two getters differ only in capitalisation.
     */
    public String getCardHolderName() {
        return cardHolderName;
    }


    /** The card's holder, under the name the digitizer reads. */
    public String getCardholderName() {
        return cardHolderName;
    }

    /** The registration list's flag (the second constructor's isEnabled) says credit or debit. */
    public boolean isCredit() {
        return isEnabled;
    }

    /** The scheme ("VISA", "MasterCard") is the card type the digitization screen maps to a token service. */
    public String getCardType() {
        return cardScheme;
    }

    /** The nickname holds the SDK card's instrument id once the card is digitized. */
    public String getInstrumentId() {
        return nickname;
    }

    /** A card has a token id once it is digitized. */
    public boolean isDigitized() {
        return tokenId != null;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardReference() {
        return cardReference;
    }

    public String getCardScheme() {
        return cardScheme;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getLabel() {
        return label;
    }


    public String getNickname() {
        return nickname;
    }


    public String getExpiryYear() {
        return expiryYear;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public boolean isEnabled() {
        return isEnabled;
    }


    public boolean isLocked() {
        return isLocked;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    /**
     * Passing null returns the card to the not-digitized state, since isDigitized only checks this
     * field for null.
     */
    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
