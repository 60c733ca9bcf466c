package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.utils.BinaryValue;

/**
 * The factory creating {@link IccDynamicNumberTag} instances.
 */
final class IccDynamicNumberTagFactory implements EmvTagFactory<BinaryValue> {
    /**
     * Package-private constructor for {@link IccDynamicNumberTagFactory}.
     */
    IccDynamicNumberTagFactory() {
    }


    @Override
    public final EmvTag<BinaryValue> create() {
        // Each call returns a new tag with no raw value. load must run before toString, which
        // reads the raw value.
        return new IccDynamicNumberTag();
    }

}
