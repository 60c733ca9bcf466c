/*
 * Wraps tag 9F35 as a single Byte taken from the first byte of the loaded data.
 */
package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.utils.BinaryValue;

/***
* Terminal Type (tag 9F35) primitive
 */
public class TerminalType2 extends EmvTag<Byte> {

    /**
     * Factory.
     * @return factory instance
     */
    public static EmvTagFactory<Byte> factory() {
        return new EmvTagFactory<Byte>() {
            public EmvTag<Byte> create() {
                return new TerminalType2();
            }
        };
    }

    @Override
    public final BinaryValue buildTag() {
        return BinaryValue.fromHex("9F35");
    }

    @Override
    public final void load(BinaryValue p_BinaryValue) throws EmvTagParseException {
        // Null or empty input is replaced by one zero byte, so the tag is never left without a
        // value; for longer input only byte 0 becomes the value while the full bytes are loaded.
        if (p_BinaryValue != null && p_BinaryValue.length() != 0) {
            super.load(p_BinaryValue);
            setValue(p_BinaryValue.getByte(0));
        } else { // Initialize to 0's anyway
            super.load(BinaryValue.fromByte((byte) 0x0));
            setValue((byte) 0x0);
        }
    }

    private TerminalType2() {
        try {
            // Calls this class's final load with null to reach the zero-byte branch; the exception
            // is ignored.
            load(null); // will initialize to default value
        } catch (EmvTagParseException e) {
            // no-op
        }
    }
}
