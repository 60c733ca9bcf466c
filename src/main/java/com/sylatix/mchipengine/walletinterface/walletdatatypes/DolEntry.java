package com.sylatix.mchipengine.walletinterface.walletdatatypes;

import java.util.Arrays;

/**
 * One entry of a data object list (PDOL, CDOL, UDOL): a tag and the length the card asks for.
 */
public class DolEntry {
    private final byte[] tag;
    private final byte length;

    public DolEntry(final byte[] tag, final byte length) {
        this.tag = tag;
        this.length = length;
    }

    public byte[] getTag() {
        return tag;
    }

    public byte getLength() {
        return length;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof DolEntry && Arrays.equals(tag, ((DolEntry) o).tag) && length == ((DolEntry) o).length;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(tag) * 31 + length;
    }
}
