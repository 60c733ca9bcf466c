/*
 * Mutable record of one stored card. It pairs string identifiers (token reference, alias, label,
 * issuer code) with integer type and status codes and byte arrays for encrypted data and a
 * signature. Nothing is validated or derived: each setter only replaces its field. The arrays are
 * stored and handed back by reference, so callers sharing them see each other's edits.
 */
package com.sylatix.mpsdk.cardmodel;

/**
 * Model of a stored card record.
 */
public final class CardRecord {
    private String tokenRef;
    private String alias;
    private String label;
    /**
     * Type and status default to 0 until set, and no set of allowed values is checked here.
     */
    private int type;
    private byte[] encryptedData;
    private int status;
    private String issuerCode;
    private byte[] signature;

    /**
     * Default constructor.
     */
    public CardRecord() {
    }

    public final String getTokenRef() {
        return tokenRef;
    }

    public final byte[] getSignature() {
        return signature;
    }

    public final String getLabel() {
        return label;
    }

    public final String getIssuerCode() {
        return issuerCode;
    }

    public final int getStatus() {
        return status;
    }

    public final void setLabel(String newValue) {
        label = newValue;
    }

    public final String getAlias() {
        return alias;
    }

    public final byte[] getEncryptedData() {
        return encryptedData;
    }

    public final void setTokenRef(String value) {
        tokenRef = value;
    }

    public final void setAlias(String value) {
        alias = value;
    }

    public final void setIssuerCode(String value) {
        issuerCode = value;
    }

    public final void setSignature(byte[] value) {
        signature = value;
    }

    public final void setStatus(int newStatus) {
        status = newStatus;
    }

    public final int getType() {
        return type;
    }

    public final void setEncryptedData(byte[] encData) {
        encryptedData = encData;
    }

    public final void setType(int value) {
        type = value;
    }
}
