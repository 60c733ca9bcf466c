package com.sylatix.mpsdk.utils.json;

import flexjson.transformer.AbstractTransformer;

/** Registered for void.class (where flexjson sends null values): writes nothing, name included, so unset fields are left out. */
public class SuppressNullTransformer extends AbstractTransformer {

    @Override
    public Boolean isInline() {
        return Boolean.TRUE;
    }

    @Override
    public void transform(Object object) {
    }
}
