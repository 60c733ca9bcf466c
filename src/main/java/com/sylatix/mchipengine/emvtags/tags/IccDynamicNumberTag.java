package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.utils.BinaryValue;

/**
 * Implementation of the ICC Dynamic Number TAG 9F4C.
 */
public final class IccDynamicNumberTag extends EmvTag<BinaryValue> {

    /**
     * Instantiates a new ICC dynamic number tag.
     */
    IccDynamicNumberTag() {
    }

    /**
     * Two-byte tag 9F4C; a new BinaryValue is built on every call.
     */
    @Override
    public final BinaryValue buildTag() {
        return BinaryValue.fromHexString("9F4C");
    }

    @Override
    public final void load(BinaryValue value) throws EmvTagParseException {
        // The base load runs first, so if it throws, the parsed value stays as it was. The parsed
        // value is the caller's object itself, while the raw value comes from BinaryValue.copyOf.
        super.load(value);
        super.setValue(value);
    }

}
