/*
 * Wraps a byte array as a BufferSource whose hash is computed once at construction by a
 * RollingHash sized to the index's minimum blob length, starting at offset 0. hashCode returns
 * that value, and equals also requires equal bytes and equal signature arrays.
 */
package app.scan.index;

import app.io.BufferSource;
import app.io.ByteUtils;
import app.io.RollingHash;

import java.util.Arrays;

public class Blob extends BufferSource {
    protected Blob(byte[] data, int minLength) {
        this.data = data;
        final RollingHash r = new RollingHash(minLength);
        hash = r.hashBlock(data, 0);
    }

    /**
     * Set by BlobIndex after construction; stays null for blobs indexed without signatures.
     */
    Signature2[] signatures;

    public byte[] data;

    private int hash;

    @Override
    public final byte[] getBytes() {
        return data;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof Blob) {
            Blob test = (Blob) obj;
            if (Arrays.equals(data, test.data)) {
                if (hash == test.hash) {
                    result = Arrays.equals(signatures, test.signatures);
                }
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public String toString() {
        return ByteUtils.toHexDump(data, data.length, data.length);
    }

}
