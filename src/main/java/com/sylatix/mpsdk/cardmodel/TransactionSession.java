/*
 * Mutable holder for one transaction session: a nonce and a session key as byte arrays, and a
 * transaction reference and issuer as strings. All four start null and are read and written
 * independently, and the key and nonce arrays are shared by reference with the caller.
 */
package com.sylatix.mpsdk.cardmodel;

/**
 * Internal model describing a single transaction session object.
 */
public final class TransactionSession {
    private byte[] nonce;
    private byte[] sessionKey;
    private String transactionRef;
    private String issuer;

    /**
     * Default constructor.
     */
    public TransactionSession() {
    }

    public final void setTransactionRef(String txn) {
        transactionRef = txn;
    }

    public final void setSessionKey(byte[] key) {
        sessionKey = key;
    }

    public final byte[] getNonce() {
        return nonce;
    }

    public final String getTransactionRef() {
        return transactionRef;
    }

    public final String getIssuer() {
        return issuer;
    }

    public final byte[] getSessionKey() {
        return sessionKey;
    }

    public final void setIssuer(String brandOrAid) {
        issuer = brandOrAid;
    }

    public final void setNonce(byte[] value) {
        nonce = value;
    }
}
