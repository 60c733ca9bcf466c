package com.sylatix.mchipengine.core.data;

import com.sylatix.mchipengine.utils.BinaryValue;

/**
 * A pair of a binary value and the {@link TlvData} that belongs to it.
 */
@SuppressWarnings("PMD.DataClass")
public final class ByteDataPair {

    /**
     * Binary value of the pair.
     */
    private BinaryValue bytes;

    /**
     * TLV data of the pair.
     */
    private TlvData tlv;

    /**
     * Construct the pair.
     * @param pBytes {@link BinaryValue}
     * @param pTlv {@link TlvData}
     */
    public ByteDataPair(final BinaryValue pBytes, final TlvData pTlv) {
        // Both references are stored as given, without null checks. With no setters, the pair
        // cannot change after construction.
        bytes = pBytes;
        tlv = pTlv;
    }

    /**
     * @see #tlv
     * @return {@link TlvData}
     */
    public TlvData getTlv() {
        return tlv;
    }

    /**
     * @see #bytes
     * @return {@link BinaryValue}
     */
    public BinaryValue getBytes() {
        return bytes;
    }
}
