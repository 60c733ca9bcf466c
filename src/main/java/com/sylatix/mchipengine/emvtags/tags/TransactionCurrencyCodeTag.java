package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.utils.BcdConverter;
import com.sylatix.mchipengine.utils.BinaryValue;

/**
 * Implementation of the Transaction Currency Code EMV tag 5F2A. The value is
 * the hexadecimal string of the raw value.
 */
public class TransactionCurrencyCodeTag extends EmvTag<String> {

    /**
     * The Factory used to instantiate this EMV TAG.
     *
     * @return An instance of the factory for
     * {@link TransactionCurrencyCodeTag} TAG, as an
     * anonymous class implementing the interface {@link EmvTagFactory}
     */
    public static EmvTagFactory<String> factory() {
        EmvTagFactory<String> result = new EmvTagFactory<String>() {
            @Override
            public final EmvTag<String> create() {
                // Tags made by the factory hold the two-byte placeholder.
                return new TransactionCurrencyCodeTag();
            }
        };
        return result;
    }

    @Override
    public final BinaryValue buildTag() {
        // Two-byte tag 5F2A.
        return BinaryValue.fromHexString("5F2A");
    }

    @Override
    public final void load(final BinaryValue rawData) throws EmvTagParseException {
        super.load(rawData);
        // The parsed value is the hex text of the raw bytes; for example, bytes 0x09 0x78 give
        // "0978".
        super.setValue(rawData.toHexString());
    }

    /**
     * Instantiates a default {@link TransactionCurrencyCodeTag} TAG object with
     * a two-byte raw value.
     */
    private TransactionCurrencyCodeTag() {
        try {
            // Two-byte placeholder, used unchanged when no currency code is given.
            BinaryValue transactionCurrency = BinaryValue.ofSize(2);
            super.load(transactionCurrency);
            super.setValue(transactionCurrency.toHexString());
        } catch (EmvTagParseException e) {
            // the value stays unset
        }
    }

    /**
     * Instantiates a new {@link TransactionCurrencyCodeTag} object with the
     * currencyCode passed as an input variable value. The currencyCode is
     * converted to a BCD coded representation of two bytes that will be used
     * to return the TAG value.
     *
     * @param currencyCode the currency code
     *
     * @throws EmvTagParseException the emv tag parsing exception
     */
    public TransactionCurrencyCodeTag(final Character currencyCode)
            throws EmvTagParseException {
        this();
        // A null code keeps the two-byte placeholder set by this().
        if (currencyCode != null) {
            BinaryValue value = BinaryValue.fromBytes(BcdConverter.toBcd(currencyCode.charValue()));
            // Forced to two bytes, the same length as the placeholder.
            value = value.withLength(2);
            // The parsed value is set before load. If load throws, the parsed value already holds
            // the new code while the raw value still holds the placeholder.
            super.setValue(value.toHexString());
            super.load(value);
        }
    }
}
