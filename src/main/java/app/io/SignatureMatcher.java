package app.io;

import app.scan.index.Blob;
import app.scan.index.BlobIndex;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the first place in a buffer where one of a few byte signatures starts (for example the
 * zip record signatures).
 */
public final class SignatureMatcher {

    /** A signature found at an offset of the buffer searched. */
    public static final class Match {
        public final int offset;
        public final Blob signature;

        Match(int offset, Blob signature) {
            this.offset = offset;
            this.signature = signature;
        }
    }

    private final List<Blob> signatures = new ArrayList<>();

    public SignatureMatcher(ArrayList<byte[]> signatures) {
        BlobIndex index = new BlobIndex();
        index.indexBlobs(signatures);
        for (byte[] data : signatures) {
            this.signatures.add(index.wrapBlob(data));
        }
    }

    /**
     * @return the earliest signature that lies wholly in buf[off, off + len), with its offset in
     *         buf, or null when there is none
     */
    public Match find(byte[] buf, int off, int len) {
        int end = off + len;
        for (int p = off; p < end; p++) {
            for (Blob signature : signatures) {
                byte[] sig = signature.getBytes();
                if (p + sig.length <= end && startsWith(buf, p, sig)) {
                    return new Match(p, signature);
                }
            }
        }
        return null;
    }

    private static boolean startsWith(byte[] buf, int p, byte[] sig) {
        for (int i = 0; i < sig.length; i++) {
            if (buf[p + i] != sig[i]) {
                return false;
            }
        }
        return true;
    }
}
