/*
 * An immutable value that can serve as a map or set key, because equals and hashCode cover the
 * same three fields. A null hash or path is allowed and compares equal only to null.
 */
package com.peltara.acquisition;

/**
 * A binary known by its SHA-1, size and path; equal when all three are.
 */
public class BinaryInfo {
    private final String sha1;
    private final long size;
    private final String path;

    public BinaryInfo(String sha1, long size, String path) {
        this.sha1 = sha1;
        this.size = size;
        this.path = path;
    }

    public String getSha1() {
        return sha1;
    }

    public long getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a BinaryInfo.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BinaryInfo other = (BinaryInfo) o;
        return size == other.size
                && (sha1 == null ? other.sha1 == null : sha1.equals(other.sha1))
                && (path == null ? other.path == null : path.equals(other.path));
    }

    @Override
    public int hashCode() {
        int result = sha1 != null ? sha1.hashCode() : 0;
        // Folds the 64-bit size into an int by XORing its two halves, as Long.hashCode does.
        result = 31 * result + (int) (size ^ (size >>> 32));
        // A null path hashes to 0, matching how equals treats null.
        return 31 * result + (path != null ? path.hashCode() : 0);
    }
}
