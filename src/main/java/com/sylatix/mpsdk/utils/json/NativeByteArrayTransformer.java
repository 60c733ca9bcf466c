package com.sylatix.mpsdk.utils.json;

import com.sylatix.mpsdk.utils.Utils;

import flexjson.transformer.AbstractTransformer;

/** Writes a byte[] as one hex string, as the remote management API carries binary values. */
public class NativeByteArrayTransformer extends AbstractTransformer {

    @Override
    public void transform(Object object) {
        getContext().writeQuoted(Utils.fromByteArrayToHexString((byte[]) object));
    }
}
