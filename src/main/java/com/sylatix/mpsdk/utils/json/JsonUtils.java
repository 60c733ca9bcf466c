package com.sylatix.mpsdk.utils.json;

import flexjson.JSONSerializer;

/** Writes one of the SDK's stored records as JSON: byte[] fields as hex, unset fields left out. */
public class JsonUtils<T> {
    private final Class<T> type;

    public JsonUtils(Class<T> type) {
        this.type = type;
    }

    public String toJsonString(T object) {
        return new JSONSerializer()
                .exclude("*.class")
                .transform(new NativeByteArrayTransformer(), byte[].class)
                .transform(new SuppressNullTransformer(), void.class)
                .deepSerialize(type.cast(object));
    }
}
