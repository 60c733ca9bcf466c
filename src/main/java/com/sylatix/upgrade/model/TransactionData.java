package com.sylatix.upgrade.model;

/**
 * The getters return the very arrays passed in, so editing one afterwards changes this record too.
 */
public final class TransactionData {

    private final String transactionId;
    private final byte[] payload;
    private final byte[] header;
    private final byte[] trailer;
    private final byte version;
    private final boolean encrypted;
    private final boolean signed;

    /**
     * No argument is checked; nulls are stored and returned as given.
     */
    public TransactionData(String transactionId, byte[] payload, byte[] header, byte[] trailer,
                           byte version, boolean encrypted, boolean signed) {
        this.transactionId = transactionId;
        this.payload = payload;
        this.header = header;
        this.trailer = trailer;
        this.version = version;
        this.encrypted = encrypted;
        this.signed = signed;
    }

    public final byte[] getHeader() { return header; }
    public final byte[] getTrailer() { return trailer; }
    public final byte getVersion() { return version; }
    public final byte[] getPayload() { return payload; }
}
