package com.sylatix.mpsdk.utils.json;

import com.sylatix.mpsdk.utils.Utils;

import flexjson.ObjectBinder;
import flexjson.ObjectFactory;

import java.lang.reflect.Type;

/** Reads a hex string of the remote management API back into a byte[]. */
public class NativeByteArrayObjectFactory implements ObjectFactory {

    @Override
    public Object instantiate(ObjectBinder context, Object value, Type targetType, Class targetClass) {
        return value == null ? null : Utils.fromHexStringToByteArray(value.toString());
    }
}
