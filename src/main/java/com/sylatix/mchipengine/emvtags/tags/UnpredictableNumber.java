/*
 * Wraps tag 9F37 as raw bytes, built from an Integer, a byte array or the factory's default of 4
 * zero bytes. Both public constructors first take that 4-byte default and then, for non-null
 * input, replace value and encoding with the same BinaryValue. load does the same for incoming
 * bytes.
 */
package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.ByteUtils;

/***
 * Unpredictable Number (UN) object
 */
public class UnpredictableNumber extends EmvTag<BinaryValue> {
    public UnpredictableNumber(Integer p_Value) throws EmvTagParseException {
        this(); //Load an Empty Tag first
        if (p_Value != null) {
            // The byte length is whatever ByteUtils.toBytes gives for the int; no resize to 4 is
            // applied here.
            BinaryValue bwTemp = BinaryValue.fromBytes(ByteUtils.toBytes(p_Value));
            setValue(bwTemp);
            // super.load is called directly; this class's load would repeat the same setValue.
            super.load(bwTemp);
        }
    }

    public UnpredictableNumber(byte[] p_Value) throws EmvTagParseException {
        this(); //Load an Empty Tag first
        if (p_Value != null) {
            BinaryValue bwTemp = BinaryValue.fromBytes(p_Value);
            setValue(bwTemp);
            super.load(bwTemp);
        }
    }

    /***
     * Factory method.
     * @return factory.
     */
    public static EmvTagFactory<BinaryValue> factory() {
        return new EmvTagFactory<BinaryValue>() {
            public EmvTag<BinaryValue> create() {
                return new UnpredictableNumber();
            }
        };
    }

    @Override
    public final BinaryValue buildTag() {
        return BinaryValue.fromHex("9F37");
    }

    @Override
    public final void load(BinaryValue p_BinaryValue) throws EmvTagParseException {
        super.load(p_BinaryValue);
        setValue(p_BinaryValue);
    }

    private UnpredictableNumber() {
        try {
            BinaryValue bw = BinaryValue.allocate(4);
            super.load(bw);
            setValue(bw);
        } catch (EmvTagParseException e) {
           // no-op
        }
    }
}
