package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.utils.ByteArray;
import com.sylatix.mchipengine.utils.ByteUtils;
import com.sylatix.mchipengine.utils.MChipDate;

/**
 * Implementation of the Transaction Date tag 9A. The value returned by
 * {@link #getValue()} is a generic {@link ByteArray}.
 */
public class TransactionDateTag extends EmvTag<ByteArray> {

    /**
     * Instantiates a new TAG with a three-byte value.
     */
    private TransactionDateTag() {

        try {
            final ByteArray transactionId = ByteArray.ofSize(3);
            // Three-byte placeholder until a date is loaded; the same object serves as both raw
            // and parsed value.
            super.load(transactionId);
            super.setValue(transactionId);
        } catch (EmvTagParseException e) {
            // the value stays unset
        }
    }

    /**
     * The Factory used to instantiate one or more objects of
     * {@link TransactionDateTag}.
     *
     * @return An instance of the factory for
     * {@link TransactionDateTag} TAG, as an anonymous class
     * implementing the interface {@link EmvTagFactory}
     */
    public static EmvTagFactory<ByteArray> factory() {
        EmvTagFactory<ByteArray> result =
                new EmvTagFactory<ByteArray>() {
                    @Override
                    public final EmvTag<ByteArray> create() {
                        // Tags made by the factory hold the three-byte placeholder, not a date.
                        return new TransactionDateTag();
                    }
                };
        return result;
    }

    @Override
    public final ByteArray buildTag() {
        // One-byte tag 9A.
        return ByteArray.fromHexString("9A");
    }

    @Override
    public final void load(final ByteArray rawData) throws EmvTagParseException {
        // There is no parsing or length check; the parsed value is the input object itself.
        super.load(rawData);
        super.setValue(rawData);
    }

    /**
     * Instantiates a new TAG holding the given date.
     *
     * @param theDate the value
     * @throws EmvTagParseException the emv tag parsing exception
     */
    public TransactionDateTag(final MChipDate theDate)
            throws EmvTagParseException {
        // The placeholder is set first and then replaced by the date.
        this();
        ByteArray dateAsBytes = ByteUtils.toBinaryYyMmDd(theDate);
        // The parsed value is set before load. If load throws, the parsed value already holds the
        // date while the raw value still holds the placeholder.
        super.setValue(dateAsBytes);
        super.load(dateAsBytes);
    }

}
