/*
 * Wraps tag 9F15 as a Short code and tests it against a fixed set of values; the private
 * constructor loads nothing, so value is set only by load.
 */
package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.ByteUtils;

/*******************************************************************
 * *
 * TLV element of Merchant category code *
 * *
 *******************************************************************/
public class MerchantCategoryCode extends EmvTag<Short> {
    /**
     * Factory.
     *
     * @return factory instance
     */
    public static EmvTagFactory<Short> factory() {
        return new EmvTagFactory<Short>() {
            public EmvTag<Short> create() {
                return new MerchantCategoryCode();
            }
        };
    }

    @Override
    public final BinaryValue buildTag() {
        return BinaryValue.fromHex("9F15");
    }

    @Override
    public final void load(BinaryValue p_BinaryValue) throws EmvTagParseException {
        super.load(p_BinaryValue);
        // The int from toInt is cast to short, keeping only its low 16 bits, so bytes decoding to
        // 0x12345 would yield 0x2345.
        setValue((short)ByteUtils.toInt(p_BinaryValue.getBytes()));
    }

    public final boolean isSpecialCategory() {
        // Exact match against four fixed values, with no range test.
        return value == 0x4111 || value == 0x4131 || value == 0x4784 || value == 0x7523;
    }

    private MerchantCategoryCode() {
    }
}
