/*
 * Mutable holder for one cached item: a key string, a byte-array value, a checksum string, an IV
 * and an integer version. Each is set and read independently with no validation. Byte arrays are
 * kept and returned by reference, not copied.
 */
package com.sylatix.mpsdk.cardmodel;

/**
 * Domain object representing a single cache entry.
 */
public final class CacheEntry {
    private String key;
    private byte[] value;
    private String checksum;
    private byte[] iv;
    /**
     * Stays 0 until setVersion is called, and no range is enforced.
     */
    private int version;

    /**
     * Default constructor.
     */
    public CacheEntry() {
    }

    public final byte[] getValue() {
        return value;
    }

    public final void setIv(byte[] newIv) {
        iv = newIv;
    }

    public final String getKey() {
        return key;
    }

    public final byte[] getIv() {
        return iv;
    }

    public final int getVersion() {
        return version;
    }

    public final String getChecksum() {
        return checksum;
    }

    public final void setKey(String keyAlias) {
        key = keyAlias;
    }

    public final void setValue(byte[] newValue) {
        value = newValue;
    }

    public final void setChecksum(String newChecksum) {
        checksum = newChecksum;
    }

    public final void setVersion(int newVersion) {
        version = newVersion;
    }
}
