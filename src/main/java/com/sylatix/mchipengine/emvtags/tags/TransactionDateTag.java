package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.ByteUtils;
import com.sylatix.mchipengine.utils.MChipDate;

/**
 * Implementation of the Transaction Date tag 9A. The value returned by
 * {@link #getValue()} is a generic {@link BinaryValue}.
 */
public class TransactionDateTag extends EmvTag<BinaryValue> {

    /**
     * Instantiates a new TAG with a three-byte value.
     */
    private TransactionDateTag() {

        try {
            final BinaryValue transactionId = BinaryValue.ofSize(3);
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
    public static EmvTagFactory<BinaryValue> factory() {
        EmvTagFactory<BinaryValue> result =
                new EmvTagFactory<BinaryValue>() {
                    @Override
                    public final EmvTag<BinaryValue> create() {
                        // Tags made by the factory hold the three-byte placeholder, not a date.
                        return new TransactionDateTag();
                    }
                };
        return result;
    }

    @Override
    public final BinaryValue buildTag() {
        // One-byte tag 9A.
        return BinaryValue.fromHexString("9A");
    }

    @Override
    public final void load(final BinaryValue rawData) throws EmvTagParseException {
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
        BinaryValue dateAsBytes = ByteUtils.toBinaryYyMmDd(theDate);
        // The parsed value is set before load. If load throws, the parsed value already holds the
        // date while the raw value still holds the placeholder.
        super.setValue(dateAsBytes);
        super.load(dateAsBytes);
    }

}
