package com.sylatix.mchipengine.emvtags.model;

import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.emvtags.exceptions.InvalidEmvTagException;
import com.sylatix.mchipengine.emvtags.exceptions.MissingEmvTagException;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.ByteUtils;

/**
 * 9F36 ATC Application Transaction Counter (ATC)
 */
public final class ApplicationTransactionCounter extends AbstractModel<BinaryValue> {
    /**
     * Tag that identifies the current object in TLV format.
     */
    private static final BinaryValue TAG = BinaryValue.of(new byte[]{(byte) 0x9F, 0x36});

    /**
     * ATC (Application Transaction Counter) in integer form.
     * If the ATC is requested as byte array, then the bytes buffer given at construction is used directly.
     */
    private int count;

    /**
     * Constructor.
     * @param atc as bytes buffer
     * @throws EmvTagParseException in case of invalid binary format in the inputs.
     */
    public ApplicationTransactionCounter(byte[] atc) throws EmvTagParseException {
        value = BinaryValue.of(atc);
        // The (int) cast keeps only the low 32 bits of the long, so count matches the bytes only
        // while their value fits in an int.
        count = (int) ByteUtils.toLong(value.toBytes());
    }

    /**
     * Gets the counter as integer.
     * Use the getRawBytes method to get the more standard bytes buffer format.
     * @return value
     */
    public int getCount() {
        // count is fixed at construction and does not follow later changes to the held bytes.
        return count;
    }

    /**
     * Gets the raw bytes used in construction.
     * @return value
     */
    public BinaryValue getRawBytes() {
        // Returns the held instance, not a copy, so the caller shares it with this object.
        return value;
    }

    /**
     * Gets the TLV representation of the current object.
     * @return TlvObject
     */
    public TlvObject toTlv() throws EmvTagParseException, InvalidEmvTagException, MissingEmvTagException {
        // Wraps a copy, so later changes to the TLV's bytes cannot reach this counter's value.
        return new TlvObject(TAG, BinaryValue.copyOf(value));
    }

    /**
     * Prints out the object properties in a displayable form.
     *
     * @return Displayable formatted object data
     */
    @Override
    public String toString() {
        // The details go only to the debug log; the returned string is always the fixed class
        // name.
        ApduContext.getLogger().d(new StringBuilder().append("[ApplicationTransactionCounter=")
                .append(count)
                .append(" (raw bytes=")
                .append(value)
                .append(")]")
                .toString());
        return "ApplicationTransactionCounter";
    }
}
