/*
 * Wraps tag 9F02 as a Long amount kept alongside its 6-byte BCD encoding, so the two forms stay in
 * step. Every instance starts from the private constructor's 6 zero bytes. The public constructor
 * then replaces that default with the given amount, and load decodes incoming bytes back into the
 * Long.
 */
package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.utils.BcdConverter;
import com.sylatix.mchipengine.utils.BinaryValue;

/***
* Tag 9F02 - Amount Authorized (Numeric)
 */
public class AmountAuthorized extends EmvTag<Long> {

    public AmountAuthorized(Long p_Value) throws EmvTagParseException {
        this(); //Load an Empty Tag first

        if(p_Value != null)
        {
            // The value is set directly and super.load stores the bytes, bypassing this class's
            // load so the Long is not re-derived from the encoding; a null amount keeps the zero
            // default.
            setValue(p_Value);
            /* 6 bytes are used to represent the amount */
            super.load(BinaryValue.fromBytes(
                    BcdConverter.toBcd(p_Value)).resize(6));
        }
    }

    /**
     * Factory.
     * @return factory instance
     */
    public static EmvTagFactory<Long> factory() {
        return new EmvTagFactory<Long>() {
            public EmvTag<Long> create() {
                return new AmountAuthorized();
            }
        };
    }

    @Override
    public final BinaryValue buildTag() {
        return BinaryValue.fromHex("9F02");
    }

    @Override
    public final void load(BinaryValue p_BinaryValue) throws EmvTagParseException {
        super.load(p_BinaryValue);
        setValue(BcdConverter.fromBcd(p_BinaryValue.getBytes()));
    }

    private AmountAuthorized() {
        try {
            BinaryValue bw = BinaryValue.allocate(6);
            super.load(bw);
            setValue(BcdConverter.fromBcd(bw.getBytes()));
        } catch (EmvTagParseException e) {
            // no-op
        }
    }
}
