package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.ByteUtils;

/**
 * Mobiles Support Indicator (Tag 9F7E) value wrapper.
 */
public class MobileSupportIndicator extends EmvTag<Byte> {
    /**
     * Factory.
     *
     * @return factory instance
     */
    public static EmvTagFactory<Byte> factory() {
        return new EmvTagFactory<Byte>() {
            public EmvTag<Byte> create() {
                return new MobileSupportIndicator();
            }
        };
    }

    @Override
    public final BinaryValue buildTag() {
        return BinaryValue.fromHex("9F7E");
    }

    @Override
    public final void load(BinaryValue p_BinaryValue) throws EmvTagParseException {
        super.load(p_BinaryValue);
        // Only the first byte becomes the value, and any further bytes are ignored.
        setValue(p_BinaryValue.getByte(0));
    }

    /**
     * Check whether the mobile support indicators bit 0 is set.
     *
     * @return indicating whether the bit is set.
     */
    public final boolean isBit0Set() {
        // The value is null until load runs, so calling this earlier fails.
        return ByteUtils.isBitSet(value, 0);
    }

    /***
     * Check whether the mobile support indicators bit 1 is set.
     *
     * @return indicating whether the bit is set.
     */
    public final boolean isBit1Set() {
        return ByteUtils.isBitSet(value, 1);
    }

    /**
     * Has any low bit.
     *
     * @return the boolean
     */
    public final boolean hasAnyLowBit() {
        // The mask 0b11 tests the two lowest bits together. It unboxes the value, so calling this
        // before load throws NullPointerException.
        return (value & 0b11) != 0;
    }

    /*
     ******************* private interface
     */

    /**
     * Default constructor.
     */
    private MobileSupportIndicator() {
    }
}
