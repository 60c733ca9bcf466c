package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.utils.BinaryValue;
import java.util.Arrays;

/**
 * Terminal Capabilities TLV.
 */
public class TerminalCapabilities extends EmvTag<BinaryValue> {

    /**
     * Factory.
     *
     * @return factory instance
     */
    public static EmvTagFactory<BinaryValue> factory() {
        return new EmvTagFactory<BinaryValue>() {
            public EmvTag<BinaryValue> create() {
                return new TerminalCapabilities();
            }
        };
    }

    /**
     * Has capability 20.
     * @return true if the high five bits of the second byte are 0x20
     */
    public final boolean hasCapability20() {
        // The mask keeps the top five bits of byte 1. It matches only when 0x20 is the only one of
        // them set, so 0x27 matches but 0x60 does not.
        return (value.getByte(1) & 0b11111000)
                == 0b100000;
    }

    /**
     * Checks whether any capability byte is non-zero.
     * @return true if value is not all zeros
     */
    public final boolean isNonEmpty() {
        // Compares against exactly three zero bytes. A value of any other length always counts as
        // non-empty.
        return !Arrays.equals(value.getBytes()
                , new byte[3]);
    }

    /**
     * Check if the second capability byte is exactly 0x08.
     * @return true if the second byte is 0x08, otherwise false
     */
    public final boolean hasCapability8() {
        // Exact equality, so any other set bit makes this false; 0x48 does not match.
        return value.getByte(1) == 0b1000;
    }

    /**
     * Has capability 40.
     * @return true if the high five bits of the second byte are 0x40
     */
    public final boolean hasCapability64() {
        // 0b1000000 is 0x40. It matches only when 0x40 is the only high bit set, so 0x47 matches
        // but 0x60 does not.
        return (value.getByte(1) & 0b11111000)
                == 0b1000000;
    }

    @Override
    public final BinaryValue buildTag() {
        return BinaryValue.fromHex("9F33");
    }

    @Override
    public final void load(BinaryValue p_BinaryValue) throws EmvTagParseException {
        super.load(p_BinaryValue);
        setValue(p_BinaryValue);
    }

    /**
     * Has capability 20 and 40.
     * @return true if both capability bits 0x20 and 0x40 are set
     */
    public final boolean hasCapability2040() {
        // Other bits are not masked out, so both 0x60 and 0xE0 match.
        return (value.getByte(1) & 0b00100000) != 0 && (value.getByte(1) & 0b01000000) != 0;
    }

    /*
     ********************** Private interface.
     */

    /**
     * Default constructor.
     */
    private TerminalCapabilities() {
        try {
            // The default is three zero bytes, so getByte(1) works before load.
            BinaryValue bw = BinaryValue.allocate(3);
            super.load(bw);
            setValue(bw);
        } catch (EmvTagParseException e) {
            //no-op
        }
    }
}
