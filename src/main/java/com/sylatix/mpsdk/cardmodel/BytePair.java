/*
 * Holds two byte arrays that are set independently. The getters return the same arrays the setters
 * stored, so edits through either side are shared, and each array is null until it is set.
 */
package com.sylatix.mpsdk.cardmodel;

/**
 * Domain object representing a pair of byte arrays.
 */
public final class BytePair {
    private byte[] first;
    private byte[] second;

    /**
     * Default constructor.
     */
    public BytePair() {
    }

    public final byte[] getFirst() {
        return first;
    }

    public final byte[] getSecond() {
        return second;
    }

    public final void setSecond(byte[] secondPart) {
        second = secondPart;
    }

    public final void setFirst(byte[] firstPart) {
        first = firstPart;
    }
}
