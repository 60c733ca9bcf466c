package com.sylatix.upgrade.model;

/**
 * Card number, name and keys are stored as given, unchecked; publicKey and certificate stay shared
 * with the caller.
 */
public final class EnrollmentInfo {

    private final String cardNumber;
    private final String cardholderName;
    private final String expiryDate;
    private final String referenceId;
    private final byte[] publicKey;
    private final byte[] certificate;

    /**
     * expiryDate is kept as the raw string and never parsed.
     */
    public EnrollmentInfo(String cardNumber, String cardholderName, String expiryDate,
                          String referenceId, byte[] publicKey, byte[] certificate) {
        this.cardNumber = cardNumber;
        this.cardholderName = cardholderName;
        this.expiryDate = expiryDate;
        this.referenceId = referenceId;
        this.publicKey = publicKey;
        this.certificate = certificate;
    }

    public final String getCardholderName() { return cardholderName; }
    public final byte[] getCertificate() { return certificate; }
    public final String getCardNumber() { return cardNumber; }
    public final byte[] getPublicKey() { return publicKey; }
}
