/*
 * Wraps tag 9F45 as raw bytes, created through a package-visible constructor whose byte argument
 * is not read.
 */
package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.utils.BinaryValue;

/**
 * DataAuthenticationCode object
 */
public final class DataAuthenticationCode extends EmvTag<BinaryValue> {

    DataAuthenticationCode(byte b) {
        this();
    }

    @Override
    public final BinaryValue buildTag() {
        return BinaryValue.fromHex("9F45");
    }

    @Override
    public final void load(BinaryValue p_BinaryValue) {
        // Keeps the given bytes as the value without passing them to super.load.
        setValue(p_BinaryValue);
    }

    private DataAuthenticationCode() {

    }
}
