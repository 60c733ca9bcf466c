/*
 * Serializable copy of one TaggedValue, built by TamperDetectionData for each entry of a
 * container's tag array. typeCode holds getTagType, sensitiveFlag holds getTagId and payload holds
 * getValue, and each getter returns its matching field.
 */
package com.sylatix.upgrade.snapshot;

import com.sylatix.upgrade.api.TaggedValue;

import java.io.Serializable;

public class TaggedBlock implements TaggedValue, Serializable
{
    private byte typeCode;
    private byte sensitiveFlag;
    private byte[] payload;

    public TaggedBlock(final TaggedValue taggedValue)
    {
        this.typeCode = taggedValue.getTagType();
        this.sensitiveFlag = taggedValue.getTagId();
        this.payload = taggedValue.getValue();
    }

    @Override
    public final byte getTagId()
    {

        return this.sensitiveFlag;
    }

    @Override
    public final byte getTagType()
    {

        return this.typeCode;
    }

    @Override
    public final byte[] getValue()
    {

        return this.payload;
    }
}
