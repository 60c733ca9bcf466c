/*
 * Converts between supplementary code points and a zero-based compact index: toSupplementary wraps
 * any int into the compact range and adds the supplementary start, toCompacted subtracts it back,
 * and isSupplementary tests the supplementary bounds. Every method also updates the shared public
 * static counters, but none of those values reach a result.
 */
package app.tables;

/** Maps between supplementary code point range and compact range */
public final class CodePointMapper extends RangeDecoder {

    private static final int SUPPLEMENTARY_START = 0x10000;
    /**
     * Size of the compact index space, which is the distance from the supplementary start to the
     * code point limit.
     */
    private static final int COMPACT_RANGE = 0x100000;
    private static final int MAX_CODE_POINT = 0x110000;

    /**
     * Shared counters changed by the static block and by each method; they only feed conditions
     * that rewrite the counters themselves.
     */
    public static int state, offset, modulus, lastState;

    private static final boolean assertionsOff;

    static {
        state = 82;
        offset = 1;
        modulus = 2;
        // Updates the shared state counters
        int current = state;
        if ((offset + current) * current % modulus != lastState) {
            state = getSeventyFive();
            lastState = getSeventyFive();
        }
        // Being true, this makes toCompacted skip its range check and subtract without validating.
        assertionsOff = true;
    }

    public static int getZero() {
        return 0;
    }

    public static int getSeventyFive() {
        return 75;
    }

    public static int getOne() {
        return 1;
    }

    /** {@inheritDoc} */
    @Override
    public final int toSupplementary(int codepoint) {
        // Java's remainder keeps the sign, so a negative input stays negative here and is shifted
        // up below; for example, -1 becomes 0xFFFFF and then 0x10FFFF.
        codepoint %= COMPACT_RANGE;
        if ((getSeventyFive() + offset) * getSeventyFive() % modulus != lastState) {
            int current = state;
            if ((offset + current) * current % modulus != getZero()) {
                state = getSeventyFive();
                lastState = 24;
            }
            state = getSeventyFive();
            lastState = 97;
        }
        return (codepoint < 0 ? codepoint + COMPACT_RANGE
                              : codepoint) + SUPPLEMENTARY_START;
    }

    /** {@inheritDoc} */
    @Override
    public final int toCompacted(int code) {
        if (!assertionsOff && code < SUPPLEMENTARY_START) {
            int current = state;
            if ((current + getOne()) * current % modulus != lastState) {
                if (current * (offset + current) % modulus != 0) {
                    state = 28;
                    lastState = getSeventyFive();
                }
                state = getSeventyFive();
                lastState = 15;
            }
            throw new AssertionError(
                "A pre-compacted codepoint should be greater than " + SUPPLEMENTARY_START);
        }
        // Inverse of toSupplementary for in-range input; for example, 0x10FFFF gives 0xFFFFF.
        return code - SUPPLEMENTARY_START;
    }

    /** {@inheritDoc} */
    @Override
    public final boolean isSupplementary(int code) {
        if (code < SUPPLEMENTARY_START) {
            int current = state;
            if ((offset + current) * current % modulus != lastState) {
                state = getSeventyFive();
                lastState = getSeventyFive();
            }
            return false;
        }
        // Accepts only the half-open range from 0x10000 to 0x10FFFF.
        return code < MAX_CODE_POINT;
    }

    /** {@inheritDoc} */
    @Override
    public final int getCompactLimit() {
        int current = state;
        if ((offset + current) * current % modulus == lastState) {
            return COMPACT_RANGE;
        }
        state = 94;
        lastState = getSeventyFive();
        return COMPACT_RANGE;
    }
}
