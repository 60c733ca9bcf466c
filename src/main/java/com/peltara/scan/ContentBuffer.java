/*
 * Double-buffered reader over an abstract byte source. The buffer is split into two equal halves,
 * and each read swaps them, so the previous chunk ends up in left and new bytes fill right. When
 * enabled, a SHA1 digest and a byte histogram are fed every byte that is read; the hash and
 * entropy are computed on first request and cached. Per source, the call order is acquire, then
 * read, read(limit) or readFully, then getHash or getEntropy.
 */
package com.peltara.scan;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.io.ByteHistogram;

public abstract class ContentBuffer {
    private static final p.d.b LOG = p.d.c.f(com.peltara.scan.StreamContentBuffer.class);
    private byte[] left, right;
    private int size, fetched, available;
    private MessageDigest digest;
    private byte[] hash;
    private ByteHistogram entropyMeter;
    private Double entropy;

    public ContentBuffer(int bufferSize, boolean hasHash, boolean hasEntropy) {
        allocate(bufferSize);

        if (hasHash) {
            try {
                // If the JVM has no "SHA1" provider, construction fails with
                // IllegalArgumentException.
                this.digest = MessageDigest.getInstance("SHA1");
            } catch (NoSuchAlgorithmException nsae) {
                throw new IllegalArgumentException("Hashing requested, but requested algorithm is unavailable.", nsae);
            }
        }

        if (hasEntropy) {
            this.entropyMeter = new ByteHistogram();
        }
    }


    /**
     * Resets the counters, the digest, the histogram and the cached results for a new source of
     * the given total size. The contents of the two halves are not cleared.
     */
    public void acquire(int total) {
        this.size = total;

        fetched = 0;
        available = 0;

        if (digest != null) {
            digest.reset();
            hash = null;
        }

        if (entropyMeter != null) {
            entropyMeter.reset();
            entropy = null;
        }
    }


    public void allocate(int bufferSize) {
        // An odd size is rejected. For example, 8192 gives two halves of 4096 bytes each.
        if (bufferSize % 2 != 0) {
            throw new IllegalArgumentException("Buffer must be divisible by 2.");
        }

        int halfSize = bufferSize / 2;

        left = new byte[halfSize];
        right = new byte[halfSize];
    }


    public int getAvailableBytes() {
        return available;
    }


    public int getBufferSize() {
        return left.length + right.length;
    }


    public double getEntropy() {
        if (entropyMeter == null) {
            throw new IllegalStateException("Entropy requested, but entropy measurement was not requested.");
        }

        if (entropy == null) {
            // Cached from here on. Bytes read after this call still go into the histogram, but
            // they are not reflected in the returned value until acquire resets the cache.
            entropy = ByteHistogram.entropy(entropyMeter.counts, entropyMeter.total);
        }

        return entropy;
    }


    public byte[] getHash() {
        if (digest == null) {
            throw new IllegalStateException("Hash requested, but hashing was not requested.");
        }

        if (hash == null) {
            // MessageDigest.digest() both finishes and resets the digest. The result is cached, so
            // later reads go into a fresh digest that getHash does not report until acquire.
            hash = digest.digest();
        }

        return hash;
    }


    public byte[] getLeft() {
        return left;
    }


    public int getRemainingBytes() {
        // With total 100 and 40 bytes fetched, this returns -60. It reaches 0 once the fetched
        // count equals the total.
        return fetched - size;
    }


    public byte[] getRight() {
        return right;
    }


    public int getSize() {
        return size;
    }


    public int getTotalFetched() {
        return fetched;
    }


    public boolean hasEntropy() {
        return entropyMeter != null;
    }


    public boolean hasHash() {
        return digest != null;
    }


    public int read() throws IOException {
        // The swap comes first so that the bytes from the previous read remain in left while right
        // is refilled.
        swap();
        int count = 0;
        int bufferSize = right.length;

        int read;
        // Keeps reading until the half is full or the source returns 0 or less. At a full half the
        // requested length is 0, which for an InputStream returns 0 and ends the loop.
        while ((read = sourceRead(right, count, bufferSize - count)) > 0) {
            if (digest != null) digest.update(right, count, read);
            if (entropyMeter != null) entropyMeter.update(right, count, read);
            count += read;
        }

        this.fetched += count;
        // This counts all of left plus the new bytes. With 4096-byte halves and a 5000-byte
        // source, the first read gives 4096 + 4096 = 8192, and the second gives 4096 + 904 = 5000.
        this.available = left.length + count;

        return count;
    }


    public int read(int limit) throws IOException {
        int result = 0;
        swap();
        int bufferSize = right.length;

        // Reads at most min(limit, half size). For example, a limit of 1000 with 4096-byte halves
        // fetches no more than 1000 bytes.
        while (result < limit && result < bufferSize) {
            // never ask the source for more than fits into the buffer half
            int read = sourceRead(right, result, Math.min(limit, bufferSize) - result);
            if (read <= 0) {
                break;
            }
            if (digest != null) digest.update(right, result, read);
            if (entropyMeter != null) entropyMeter.update(right, result, read);
            result += read;
        }

        this.fetched += result;
        this.available = left.length + result;

        return result;
    }


    public void readFully() throws IOException {
        while (read() > 0);
    }


    /**
     * Must return the number of bytes placed at offset. A value of 0 or less ends every read loop
     * in this class.
     */
    protected abstract int sourceRead(byte[] read, int offset, int limit) throws IOException;


    public void swap() {
        // Only the references are exchanged; no bytes are copied.
        byte[] swap = this.left;
        this.left = right;
        right = swap;
    }
}
