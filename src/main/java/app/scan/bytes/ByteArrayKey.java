/*
 * Wraps a byte array as a hash key that compares and hashes by content, so two distinct arrays
 * with equal bytes form the same key.
 */
package app.scan.bytes;

import app.io.ByteUtils;

import java.util.Arrays;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Uniquely identifies a byte array of variable length
 */
public class ByteArrayKey implements ByteKey {
    /**
     * Held by reference, so changing the array afterwards changes equality and hash, and a map can
     * then no longer find the key it stored.
     */
    private final byte[] bytes;

    public ByteArrayKey(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || !(obj instanceof ByteArrayKey)) return false;
        ByteArrayKey other = (ByteArrayKey) obj;
        if (!Arrays.equals(bytes, other.bytes)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(37, 17).append(bytes).hashCode();
    }
    
    @Override
    public String toString() {
        if (bytes == null)
            return "null";
        return ByteUtils.toHexDump(bytes, bytes.length, 16);
    }
}
