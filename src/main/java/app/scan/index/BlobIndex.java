/*
 * Keeps a set of byte blobs addressable by their rolling hash. loadFormat reads blob records and
 * their signatures from a stream, and indexBlobs takes raw arrays; both go through buildIndex,
 * which fixes the minimum blob length, wraps each array in a Blob, counts distinct hashes to size
 * an open-addressing table and inserts every blob, so all blobs sharing a hash end up in one
 * bucket. As a ChunkListener the index relays chunk events to listeners kept per thread.
 */
package app.scan.index;

import app.io.BufferSource;
import app.io.ByteUtils;
import app.io.ChunkListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BlobIndex implements ChunkListener {

    private static Logger log = LoggerFactory.getLogger(BlobIndex.class);

    /**
     * Groups blobs with one hash; the table holds one Bucket per distinct hash.
     */
    public static final class Bucket {
        final int hash;
        final ArrayList<Blob> blobs;
        Bucket(Blob blob) {
            hash = blob.hashCode();
            blobs = new ArrayList<>();
            blobs.add(blob);
        }
    }

    /**
     * Static, so every BlobIndex on one thread shares a single list, and listeners added on one
     * thread are not seen on another.
     */
    private static final ThreadLocal<ArrayList<ChunkListener>> listeners = 
        new ThreadLocal<>();

    /**
     * Picks the smallest power of two, at least 8, that reaches four times the distinct hash
     * count, capped at MAX_TABLE_SIZE; a power of two lets mask replace a modulo. For 3 hashes,
     * load 12 gives size 16 and mask 15; for 40000, load 160000 passes 131072, doubles to 262144
     * and is capped back to 131072.
     */
    private void allocateTable(int slotCount) {
        if (slotCount > MAX_TABLE_SIZE) {
            throw new IllegalStateException(String
                .format("Slot count (%d) is over MAX_TABLE_SIZE (%d)",
                    slotCount, MAX_TABLE_SIZE));
        }
        int load = slotCount * 4;
        int size = 8;
        while (size <= MAX_TABLE_SIZE && load > size) {
            size *= 2;
        }
        if (size > MAX_TABLE_SIZE) {
            log.error(
                "Capping loaded slot count ({}) to MAX_TABLE_SIZE ({})", load,
                MAX_TABLE_SIZE);
            size = MAX_TABLE_SIZE;
        }
        capacity = size;
        mask = size - 1;
        buckets = new Bucket[size];
    }

    private static final int MAX_TABLE_SIZE = 131072;

    private Bucket[] buckets;

    private int minBlobLength;

    private void buildIndex(ArrayList<byte[]> blobData,
        ArrayList<Signature2[]> signatures) {
        // Starts at 31, so minBlobLength never exceeds 31 and stays 31 for an empty list; lengths
        // 64, 20 and 100 give 20.
        int minLength = 31;
        for (byte[] data : blobData) {
            if (data.length < minLength) {
                minLength = data.length;
            }
        }
        // Must be set before wrapBlob, since each Blob hashes with this length.
        minBlobLength = minLength;
        HashMap<Integer, Bucket> bucketMap = new HashMap<Integer, Bucket>();
        for (int i = 0; i < blobData.size(); i++) {
            byte[] data = blobData.get(i);
            Blob blob = wrapBlob(data);
            // signatures is index-aligned with blobData.
            if (signatures != null) {
                blob.signatures = signatures.get(i);
            }
            Bucket bucket = bucketMap.get(blob.hashCode());
            if (bucket == null) {
                bucket = new Bucket(blob);
                bucketMap.put(blob.hashCode(), bucket);
            } else {
                bucket.blobs.add(blob);
            }
        }
        // The map's Buckets only count distinct hashes; insert builds fresh Buckets in the table.
        allocateTable(bucketMap.keySet().size());
        for (Bucket b : bucketMap.values()) {
            for (Blob blob : b.blobs) {
                insert(blob);
            }
        }
    }

    @Override
    public final void onChunk(BufferSource source, int index) {
        for (ChunkListener listener : getListeners()) {
            listener.onChunk(source, index);
        }
    }

    // open addressing with linear probing
    public final void insert(Blob blob) {
        // Masking keeps negative hashes in range. Probing stops at an empty slot or one with the
        // same hash, wrapping past the end, so the table must keep a free slot for hashes it does
        // not hold.
        int h = blob.hashCode() & mask;
        Bucket b;
        while (true) {
            b = buckets[h];
            if (b != null && b.hash != blob.hashCode()) {
                h = (h + 1) & mask;
            } else {
                break;
            }
        }
        if (b == null) {
            b = new Bucket(blob);
            buckets[h] = b;
        } else {
            b.blobs.add(blob);
        }
    }

    int capacity;

    int mask;

    public final void addListener(ChunkListener listener) {
        getListeners().add(listener);
    }

    public final void clearListeners() {
        getListeners().clear();
    }

    /**
     * Counts every byte of every blob; buckets exists only after a load or indexBlobs, which must
     * come first.
     */
    public final long getTotalDataSize() {
        long result = 0;
        for (Bucket b : buckets) {
            if (b != null && b.blobs != null) {
                for (Blob blob : b.blobs) {
                    if (blob != null && blob.data != null) {
                        result += blob.data.length;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Adds this index to the blob's listeners, through which onChunk forwards to the per-thread
     * listeners.
     */
    public final Blob wrapBlob(byte[] data) {
        Blob result = new Blob(data, minBlobLength);
        result.listeners.add(this);
        return result;
    }

    /**
     * Probes exactly as insert does; returns the bucket's own list, not a copy, or null when the
     * hash is absent.
     */
    public final ArrayList<Blob> lookup(int hash) {
        ArrayList<Blob> result = null;
        int h = hash & mask;
        Bucket b;
        while (true) {
            b = buckets[h];
            if (b != null && b.hash != hash) {
                h = (h + 1) & mask;
            } else {
                break;
            }
        }
        result = b == null ? null : b.blobs;
        return result;
    }

    public final ArrayList<ChunkListener> getListeners() {
        if (listeners.get() == null) {
            listeners.set(new ArrayList<ChunkListener>());
        }
        return listeners.get();
    }

    public final int getMinBlobLength() {
        return minBlobLength;
    }

    /**
     * Version 4 records carry no signature size or flags, so their signatures get size -1 and
     * compressed false.
     */
    public final void load(InputStream in) throws IOException {
        loadFormat(in, 4);
    }

    public final void loadFormat(InputStream in, int version)
        throws IOException {
        int count = (int) ByteUtils.readVarLong(in);
        // Set before the records are read, so it holds the declared count even if reading fails
        // later.
        entryCount = count;
        ArrayList<byte[]> blobs = new ArrayList<>();
        ArrayList<Signature2[]> allSignatures = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int signatureSize = -1;
            boolean compressed = false;
            // Only version 104 adds a signature size and flags; flags equal to 1 mean compressed.
            if (version == 104) {
                signatureSize = (int) ByteUtils.readVarLong(in);
                int signatureFlags = (int) ByteUtils.readVarLong(in);
                compressed = signatureFlags == 1;
            }
            // three header fields that are not used
            ByteUtils.readVarLong(in);
            ByteUtils.readVarLong(in);
            ByteUtils.readVarLong(in);
            int dataLength = (int) ByteUtils.readVarLong(in);
            if (dataLength < 0) {
                throw new IOException("Invalid blob length: " + dataLength);
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // Reads in chunks of at most 8192 bytes, and a zero length gives an empty blob. If the
            // stream ends early, the blob keeps the bytes read so far and reading moves on to the
            // signature count.
            byte[] chunk = new byte[Math.min(dataLength, 8192)];
            int remainder = dataLength;
            while (remainder > 0) {
                int count2 =
                    in.read(chunk, 0, Math.min(remainder, chunk.length));
                if (count2 <= 0) {
                    break;
                }
                buffer.write(chunk, 0, count2);
                remainder -= count2;
            }
            byte[] data = buffer.toByteArray();
            blobs.add(data);
            int signatureCount = (int) ByteUtils.readVarLong(in);
            if (signatureCount < 0) {
                throw new IOException(
                    "Invalid signature count: " + signatureCount);
            }
            ArrayList<Signature2> signatureList = new ArrayList<>();
            for (int sc = 0; sc < signatureCount; sc++) {
                int index = (int) ByteUtils.readVarLong(in);
                long checksum = ByteUtils.readVarLong(in);
                Signature2 signature =
                    new Signature2(index, checksum, signatureSize, compressed);
                signatureList.add(signature);
            }
            Signature2[] signatures =
                signatureList.toArray(new Signature2[signatureList.size()]);
            allSignatures.add(signatures);
        }
        buildIndex(blobs, allSignatures);
    }

    public final void indexBlobs(ArrayList<byte[]> blobData) {
        buildIndex(blobData, null);
    }

    private int entryCount = 0;

    public final int getEntryCount() {
        return entryCount;
    }

}
