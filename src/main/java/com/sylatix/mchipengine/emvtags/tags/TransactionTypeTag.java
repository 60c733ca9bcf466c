package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.utils.BinaryValue;

/**
 * Implementation of the Transaction Type TAG 9C. The value is the first byte
 * of the raw value, or null if the raw value is missing or empty.
 */
public class TransactionTypeTag extends EmvTag<Byte> {

    /**
     * Instantiates a new TAG with a one-byte raw value.
     */
    private TransactionTypeTag() {
        try {
            final BinaryValue transactionTypeValue = BinaryValue.ofSize(1);
            // Calls this class's load, so the parsed Byte is taken from the first byte of the
            // placeholder.
            this.load(transactionTypeValue);
        } catch (EmvTagParseException e) {
            // the value stays unset
        }
    }

    /**
     * The Factory used to instantiate one or more objects of
     * {@link TransactionTypeTag}.
     * @return An instance of the factory for
     * {@link TransactionTypeTag} TAG, as an anonymous class
     * implementing the interface {@link EmvTagFactory}
     */
    public static EmvTagFactory<Byte> factory() {
        EmvTagFactory<Byte> result =
                new EmvTagFactory<Byte>() {
                    @Override
                    public final EmvTag<Byte> create() {
                        // Tags made by the factory hold the one-byte placeholder.
                        return new TransactionTypeTag();
                    }
                };
        return result;
    }

    @Override
    public final BinaryValue buildTag() {
        // One-byte tag 9C.
        return BinaryValue.fromHexString("9C");
    }

    @Override
    public final void load(final BinaryValue rawData) throws EmvTagParseException {
        Byte transactionByte = null;

        // The base load runs before the null check below, so a null rawData reaches it first.
        super.load(rawData);
        if (rawData != null) {
            // An empty raw value gives a null parsed value. For longer input only the first byte
            // becomes the parsed value, while the raw value keeps every byte.
            if (rawData.getLength() != 0) {
                transactionByte = rawData.getByte(0);
            }
        }
        super.setValue(transactionByte);
    }

    /**
     * Instantiates a new {@link TransactionTypeTag} object with the given value.
     *
     * @param theValue the value
     * @throws EmvTagParseException the emv tag parsing exception
     */
    public TransactionTypeTag(final Byte theValue)
            throws EmvTagParseException {
        this();
        // A null value keeps the one-byte placeholder.
        if (theValue != null) {
            super.setValue(theValue);
            // super.load is the base version, so only the raw value is replaced here; the parsed
            // value set just above is kept.
            super.load(BinaryValue.fromByte(theValue.byteValue()));
        }
    }
}
