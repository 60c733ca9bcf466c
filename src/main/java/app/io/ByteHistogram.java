package app.io;

/** Represents an empirical distribution of byte values (an 8-bit content alphabet). */
public class ByteHistogram {

    private static final p.d.b LOG = p.d.c.f(ByteHistogram.class);

    public long[] counts;

    public long total;

    public ByteHistogram() {
        reset();
    }

    /**
     * Dividing by ln 256 gives log base 256, so H runs from 0 (one value) to 1 (all 256 equally
     * often).
     */
    private static final double LN_256 = Math.log(256.0);

    /**
     * Computes the entropy H, measured in bytes, of a discrete distribution of 256 observations.
     *
     * Uses Shannon's formula.
     *
     * @param counts an array of the total number of observations of each value in the (8-bit) content alphabet
     * @param totalObservations the total number of observations, typically the arithmetic sum of each individual count
     *                          in the counts array.
     */
    public static double entropy(long[] counts, long totalObservations) {
        // Two values seen 50 times each out of 100 give H = 2 * 0.5 * log256(2) = 0.125. counts
        // needs 256 entries, and totalObservations should be their sum.
        double H = 0;
        for (int i = 0; i < 256; i++) {
            final long count = counts[i];
            // skip zero counts; we make Zero Entropy == Zero Information (lim p_x->0 { p(x) lg (p(x)) } = 0)
            if (counts[i] == 0) {
                continue;
            }
            final double countProbability = (count / (double) totalObservations);
            H -= countProbability * (Math.log(countProbability) / LN_256);
        }
        return H;
    }

    /**
     * Assigns a new array, so references taken from counts earlier keep the old values.
     */
    public final void reset() {
        // create a new array and assign the counts array reference
        counts = new long[256];
        total = 0L;
    }

    public final void update(final byte[] buffer, final int offset, final int length) {
        // offset + length must lie within buffer. total grows by length.
        int byteCount = offset + length;
        for(int i = offset; i < byteCount ; i++) {
            final int value = buffer[i] & 0xFF;
            counts[value]++;
        }
        // update this buffer's total entry count
        total += length;
    }
}
