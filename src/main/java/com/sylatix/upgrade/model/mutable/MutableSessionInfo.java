package com.sylatix.upgrade.model.mutable;

/**
 * Strings and key start null, counts start at 0; setters accept any int, negatives included, and
 * nothing ties retryCount to maxAttempts.
 */
public final class MutableSessionInfo {

    private String userId;
    private String label;
    private String region;
    private byte[] key;
    private int retryCount;
    private int maxAttempts;

    public final String getRegion() { return region; }
    public final void setKey(byte[] k) { this.key = k; }
    public final byte[] getKey() { return key; }
    public final void setRegion(String r) { this.region = r; }
    public final void setRetryCount(int c) { this.retryCount = c; }
    public final String getLabel() { return label; }
    public final void setUserId(String u) { this.userId = u; }
    public final void setLabel(String l) { this.label = l; }
    public final String getUserId() { return userId; }
    public final int getMaxAttempts() { return maxAttempts; }
    public final int getRetryCount() { return retryCount; }
    public final void setMaxAttempts(int m) { this.maxAttempts = m; }
}
