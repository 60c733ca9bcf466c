package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.utils.BcdConverter;
import com.sylatix.mchipengine.utils.BinaryValue;

/***
* Terminal Country Code (Tag 9F1A)
 */
public class TerminalCountryCode extends EmvTag<Long> {

    /**
     * Factory.
     * @return factory instance
     */
    public static EmvTagFactory<Long> factory() {
        return new EmvTagFactory<Long>() {
            public EmvTag<Long> create() {
                return new TerminalCountryCode();
            }
        };
    }

    @Override
    public final BinaryValue buildTag() {
        return BinaryValue.fromHex("9F1A");
    }

    @Override
    public final void load(BinaryValue p_BinaryValue) throws EmvTagParseException {
        super.load(p_BinaryValue);
        // BCD decoding of the two bytes, so bytes 08 40 give the value 840.
        setValue(BcdConverter.fromBcd(p_BinaryValue.getBytes()));
    }

    /**
     * @return True, if the terminal country code is 000. (False otherwise)
     */
    public final boolean isZeroCountry() {
        // Compares the BCD-decoded number, so this needs load or the default to have run.
        return value == 0;
    }

    /**
     * @return True, if the terminal is US located. (False otherwise)
     */
    public final boolean isUsCountry() {
        // 840 is compared as a decimal number because the bytes were decoded from BCD.
        return value == 840;
    }

    private TerminalCountryCode() {
        try {
            // The default is two zero bytes. A parse exception is swallowed.
            BinaryValue bw = BinaryValue.allocate(2);
            super.load(bw);
            setValue(BcdConverter.fromBcd(bw.getBytes()));
        } catch (EmvTagParseException e) {
            // no-op
        }
    }

    /**
     * Terminal Country Code
     * @param p_Char char value
     * @throws EmvTagParseException when invalid value
     */
    public TerminalCountryCode(Character p_Char) throws EmvTagParseException {
        this(); //Load an Empty Tag first
        if(p_Char != null)
        {
            // The value becomes the character's numeric code, not a digit value, so 'A' gives 65.
            setValue((long) p_Char);
            super.load(BinaryValue.fromBytes(
                    BcdConverter.toBcd(p_Char)).resize(2));
        }
    }
}
