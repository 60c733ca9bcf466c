/*
 * Wraps tag 9F6A as a Long counter that ByteUtils.toLong reads from its bytes; each instance made
 * by the factory starts from 4 zero bytes.
 */
package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.ByteUtils;

/***
 * DsOdsCounter object
 */
public class DsOdsCounter extends EmvTag<Long> {

    /**
     * Factory.
     * @return factory instance
     */
    public static EmvTagFactory<Long> factory() {
        return new EmvTagFactory<Long>() {
            public EmvTag<Long> create() {
                return new DsOdsCounter();
            }
        };
    }

    @Override
    public final BinaryValue buildTag() {
        return BinaryValue.fromHex("9F6A");
    }

    @Override
    public final void load(BinaryValue p_BinaryValue) throws EmvTagParseException {
        super.load(p_BinaryValue);
        setValue(ByteUtils.toLong(p_BinaryValue.getBytes()));
    }

    private DsOdsCounter() {
        try {
            // Four zero bytes give a default encoding before any load, and the value is derived
            // from those same bytes so both start in step; a parse exception here is ignored.
            BinaryValue bw = BinaryValue.allocate(4);
            super.load(bw);
            setValue(ByteUtils.toLong(bw.getBytes()));
        } catch (EmvTagParseException e) {
           // no-op
        }
    }
}
