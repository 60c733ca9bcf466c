package com.sylatix.upgrade.model;

public final class TokenRecord {

    private final String tokenId;
    private final byte[] tokenData;
    private final long createdAt;
    private final long expiresAt;

    /**
     * Timestamps are stored as passed; nothing checks that expiresAt follows createdAt or fixes
     * their unit.
     */
    public TokenRecord(String tokenId, byte[] tokenData, long createdAt, long expiresAt) {
        this.tokenId = tokenId;
        this.tokenData = tokenData;
        this.createdAt = createdAt;
        this.expiresAt = expiresAt;
    }

    public final long getExpiresAt() { return expiresAt; }
    public final String getTokenId() { return tokenId; }
    public final byte[] getTokenData() { return tokenData; }
    public final long getCreatedAt() { return createdAt; }
}
