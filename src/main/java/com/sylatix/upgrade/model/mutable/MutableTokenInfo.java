package com.sylatix.upgrade.model.mutable;

/**
 * tokenValue is stored and returned as the same array; both fields start null.
 */
public final class MutableTokenInfo {
    private String tokenName;
    private byte[] tokenValue;

    public final void setTokenName(String n) { this.tokenName = n; }
    public final byte[] getTokenValue() { return tokenValue; }
    public final String getTokenName() { return tokenName; }
    public final void setTokenValue(byte[] v) { this.tokenValue = v; }
}
