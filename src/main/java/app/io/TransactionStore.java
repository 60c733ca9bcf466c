package app.io;

import java.util.ArrayList;
import java.util.Iterator;

import app.scan.index.Blob;
import app.scan.index.BlobIndex;

/**
 * Searches buffers for known signatures, using a rolling hash over the minimum
 * signature length to look up candidates, which are then compared byte by byte.
 */

public final class TransactionStore {
    private final BlobIndex blobIndex = new BlobIndex();
    /**
     * find mutates this hash state, so calls to find on one store must not overlap.
     */
    private final RollingHash rollingHash;

    /**
     * The signature found and the index in data where it starts.
     */
    public static final class Match {
        public final BufferSource signature;
        public final int offset;

        public Match(BufferSource signature, int offset) {
            this.signature = signature;
            this.offset = offset;
        }
    }

    public TransactionStore(ArrayList<byte[]> signatureBlobs) {
        this.blobIndex.indexBlobs(signatureBlobs);
        this.rollingHash = new RollingHash(blobIndex.getMinBlobLength());
    }

    /**
     * Returns the first candidate whose bytes equal data starting at offset, comparing from the
     * last byte backwards. A signature may extend past the searched range as long as it fits in
     * data.
     */
    private static BufferSource findSignatureAt(ArrayList<Blob> candidates, byte[] data, int offset) {
        if (candidates == null || candidates.isEmpty()) {
            return null;
        }

        Blob candidate;
        boolean matched;
        byte subByte;
        byte sigByte;

        for (Iterator sig = candidates.iterator(); sig.hasNext(); ) {
            candidate = (Blob) sig.next();
            byte[] signatureData = candidate.data;
            if (signatureData.length > data.length - offset) {
                continue;
            }
            matched = true;

            for (int i = signatureData.length - 1; matched && i >= 0; i--) {
                subByte = data[offset + i];
                sigByte = signatureData[i];

                matched = subByte == sigByte;
            }

            if (matched) {
                return candidate;
            }
        }

        return null;
    }

    /**
     * Finds the leftmost known signature in the buffer range.
     */
    public final Match find(byte[] data, int offset, int len) {
        int end = offset + len;

        if (end > data.length) {
            throw new IllegalArgumentException("len must not exceed length of buffer");
        }

        // cannot contain signatures if length is less than min signature length

        if (len < blobIndex.getMinBlobLength()) {
            return null;
        }

        // Initialize rolling hash at start for first quick look

        rollingHash.hashBlock(data, offset);

        // Initial lookup at buffer offset
        ArrayList<Blob> candidates;
        BufferSource found = findSignatureAt(blobIndex.lookup(rollingHash.hash), data, offset);

        // A match at the start wins, which keeps the result leftmost.
        if (found != null) return new Match(found, offset);

        // Not matched at front, find first match by rolling through buffer range

        int subStart = blobIndex.getMinBlobLength();

        // For example, with minimum length 4 and offset 0, mid = 4 drops data[0], adds data[4] and
        // checks position 1. The last window checked starts at end - 4.
        for (int mid = offset + subStart; mid < end; mid++) {
            // roll the hash one byte forward: drop data[matchOffset], add data[mid];
            // the candidate range then starts at matchOffset + 1

            int matchOffset = mid - subStart;
            byte outOfRange = data[matchOffset];
            byte inRange = data[mid];
            candidates = blobIndex.lookup(rollingHash.roll(outOfRange, inRange));

            found = findSignatureAt(candidates, data, matchOffset + 1);

            if (found != null) {
                return new Match(found, matchOffset + 1);
            }
        }

        return null;
    }
}
