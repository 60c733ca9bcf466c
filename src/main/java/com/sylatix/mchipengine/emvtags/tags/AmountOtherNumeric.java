/*
 * Wraps tag 9F03 as a Long amount paired with a 6-byte BCD encoding, built the same way as the
 * authorized amount. A private constructor sets 6 zero bytes, the public constructor overwrites
 * them with a given amount, and load decodes BCD bytes into the Long; factory hands out instances
 * that start at zero.
 */
package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.utils.BcdConverter;
import com.sylatix.mchipengine.utils.BinaryValue;

/**
 * AmountOtherNumeric object
 */
public class AmountOtherNumeric extends EmvTag<Long> {
    /**
     * Factory.
     * @return factory instance
     */
    public static EmvTagFactory<Long> factory() {
        return new EmvTagFactory<Long>() {
            public EmvTag<Long> create() {
                return new AmountOtherNumeric();
            }
        };
    }

    public AmountOtherNumeric(Long p_Value) throws EmvTagParseException {
        this(); /* Load an Empty Tag first */
        if (p_Value != null) {
            setValue(p_Value);
            super.load(BinaryValue.fromBytes(
                    BcdConverter.toBcd(p_Value)).resize(6));
        }
    }

    @Override
    public final BinaryValue buildTag() {
        return BinaryValue.fromHex("9F03");
    }

    @Override
    public final void load(BinaryValue p_BinaryValue) throws EmvTagParseException {
        super.load(p_BinaryValue);
        setValue(BcdConverter.fromBcd(p_BinaryValue.getBytes()));
    }

    /**
     * Any parse exception from loading the zero default is ignored, leaving whatever state was set
     * before it.
     */
    private AmountOtherNumeric() {
        try {
            BinaryValue bw = BinaryValue.allocate(6);
            super.load(bw);
            setValue(BcdConverter.fromBcd(bw.getBytes()));
        } catch (EmvTagParseException e) {
        }
    }

}
