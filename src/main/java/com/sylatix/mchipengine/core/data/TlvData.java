package com.sylatix.mchipengine.core.data;

import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.emvtags.exceptions.InvalidEmvTagException;
import com.sylatix.mchipengine.emvtags.exceptions.MissingEmvTagException;
import com.sylatix.mchipengine.emvtags.model.AbstractModel;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.Wipeable;

/**
 * Value portion of a TLV data element with tag 9F10, which can be converted to
 * a {@link TlvObject} at any time.
 */
@SuppressWarnings("PMD.DataClass")
public final class TlvData extends AbstractModel<BinaryValue> implements Wipeable {

    /**
     * Tag used for all objects of this class is 0x9f10.
     */
    private static final BinaryValue TAG =
            BinaryValue.of(new byte[] { (byte) 0x9f, 0x10 });

    /**
     * Construct this object from its value.
     * @param pBytes the data
     */
    public TlvData(final BinaryValue pBytes) {
        // Keeps the caller's BinaryValue by reference and accepts null. Only the value is held;
        // the tag is added by toTlvObject.
        this.value = pBytes;
    }

    /**
     * Construct a TLV object (data copy, not reference) from the value portion
     * of current data.
     * @return {@link TlvObject}
     * @throws EmvTagParseException if the TLV object cannot be built
     * @throws InvalidEmvTagException if the TLV object cannot be built
     * @throws MissingEmvTagException if the TLV object cannot be built
     */
    public TlvObject toTlvObject() throws EmvTagParseException, InvalidEmvTagException, MissingEmvTagException {
        // The tag is always TAG, so every object built here is tagged 9F10, whatever the value
        // holds.
        return new TlvObject(TAG, BinaryValue.of(value));
    }

    /**
     * Return the value held by this object.
     * @return {@link BinaryValue}
     * @throws EmvTagParseException declared for callers of the value
     * @throws InvalidEmvTagException declared for callers of the value
     * @throws MissingEmvTagException declared for callers of the value
     */
    public BinaryValue getBytes() throws EmvTagParseException, InvalidEmvTagException, MissingEmvTagException {
        // Returns the held reference, not a copy.
        return value;
    }

    /**
     * Return first byte of the buffer.
     * @return byte
     */
    public byte getFirstByte() {
        // Requires a value of at least one byte; reads index 0.
        return value.byteAt(0);
    }

    /**
     * Return second byte of the buffer.
     * @return byte
     */
    public byte getSecondByte() {
        // Requires a value of at least two bytes; reads index 1.
        return value.byteAt(1);
    }

    @Override
    public void wipe() {
    }
}
