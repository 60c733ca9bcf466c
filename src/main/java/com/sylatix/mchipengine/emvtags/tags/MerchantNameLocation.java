/*
 * Wraps tag 9F4E and stores the loaded bytes unchanged, both through super.load and as the value.
 * The private constructor sets no default, so instances come only from factory and get their
 * content from load.
 */
package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.utils.BinaryValue;

/**
 * Merchant Name and Location (tag 9F4E) value wrapper.
 */
public class MerchantNameLocation extends EmvTag<BinaryValue> {

    @Override
    public final BinaryValue buildTag() {
        return BinaryValue.fromHex("9F4E");
    }

    @Override
    public final void load(BinaryValue p_BinaryValue) throws EmvTagParseException {
        super.load(p_BinaryValue);
        setValue(p_BinaryValue);
    }

    /**
     * Factory.
     *
     * @return factory instance
     */
    public static EmvTagFactory<BinaryValue> factory() {
        // Each create call returns a new instance with no content loaded.
        return new EmvTagFactory<BinaryValue>() {
            public EmvTag<BinaryValue> create() {
                return new MerchantNameLocation();
            }
        };
    }

    /**
     * Default Constructor.
     */
    private MerchantNameLocation() {
    }
}
