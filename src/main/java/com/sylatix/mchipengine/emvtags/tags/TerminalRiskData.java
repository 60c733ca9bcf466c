package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.utils.BinaryValue;
import java.util.Arrays;

/**
 * Terminal Risk Data (tag 9F1D) value wrapper.
 */
public class TerminalRiskData extends EmvTag<BinaryValue> {

    /**
     * Factory.
     *
     * @return factory instance
     */
    public static EmvTagFactory<BinaryValue> factory() {
        return new EmvTagFactory<BinaryValue>() {
            public EmvTag<BinaryValue> create() {
                return new TerminalRiskData();
            }
        };
    }

    @Override
    public final BinaryValue buildTag() {
        return BinaryValue.fromHex("9F1D");
    }

    @Override
    public final void load(BinaryValue p_BinaryValue) throws EmvTagParseException {
        super.load(p_BinaryValue);
        setValue(p_BinaryValue);
    }

    /**
     * Check whether the TLE value is either empty or consists only of
     * bytes with value 0x00
     *
     * @return true if the TLE value is empty or all its bytes are 0x00.
     */
    public final boolean isEmptyOrZero() {
        // A null or zero-length value counts as empty.
        if (value == null || value.length() == 0) {
            return true;
        }

        // The value is compared with a zero array of its own length, so this works for any length.
        return Arrays.equals(value.getBytes(),
                new byte[value.length()]);
    }

    /**
     * Has flag 4.
     *
     * @return the boolean
     */
    public final boolean hasFlag4() {
        // Tests only bit 0x04 of the first byte. Needs a loaded, non-empty value.
        return (value.getByte(0) & 0x4) == 0x4;
    }

    /*
     ****************** Private interface
     */

    /**
     * Instantiates a new Terminal risk data.
     */
    private TerminalRiskData() {
    }

    /**
     * Has non zero bytes.
     *
     * @return the boolean
     */
    public final boolean hasNonZeroBytes() {
        // Compares against exactly eight zero bytes. A value of any other length never matches, so
        // four zero bytes return true.
        return !Arrays.equals(value.getBytes(),
                new byte[]{0, 0, 0, 0, 0, 0, 0, 0});
    }
}
