package com.sylatix.upgrade.model.mutable;

/**
 * Fields start null; the key array is stored and returned without copying, and expiry stays an
 * unchecked string.
 */
public final class MutableCardDetails {

    private String serial;
    private String ownerName;
    private String alias;
    private String expiry;
    private byte[] key;

    public final void setAlias(String value) { this.alias = value; }
    public final String getExpiry() { return expiry; }
    public final void setExpiry(String value) { this.expiry = value; }
    public final void setSerial(String value) { this.serial = value; }
    public final String getAlias() { return alias; }
    public final void setOwnerName(String value) { this.ownerName = value; }
    public final byte[] getKey() { return key; }
    public final String getOwnerName() { return ownerName; }
    public final void setKey(byte[] value) { this.key = value; }
}
