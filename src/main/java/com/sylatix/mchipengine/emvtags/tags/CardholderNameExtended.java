/*
 * Wraps tag 5F21 as a String that load decodes from the raw bytes.
 */
package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.utils.BinaryValue;

/**
 * CardholderNameExtended object
 */
public final class CardholderNameExtended  extends EmvTag<String> {

    /**
     * The byte argument is never read; it only lets package code, such as the registry's factory,
     * reach the private constructor.
     */
    CardholderNameExtended(byte b) {
        this();
    }

    @Override
    public final BinaryValue buildTag() {
        return BinaryValue.fromHex("5F21");
    }

    @Override
    public final void load(BinaryValue p_BinaryValue) throws EmvTagParseException {
        super.load(p_BinaryValue);
        setValue(p_BinaryValue.asString());
    }

    private CardholderNameExtended() {
    }
}
