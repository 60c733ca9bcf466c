/*
 * Converts a ConfigurationProperty2 to and from the bytes of its wrapped message. serialize casts
 * its argument, so any other type throws ClassCastException. An IOException from parsing is
 * rethrown as SerializationException.
 */
package com.peltara.newsroom.telemetry.publish.configuration;

import com.peltara.newsroom.investigation.Serializer;

import java.io.IOException;

public final class ConfigurationSerializer implements Serializer {

    private final static ConfigurationProperty2 parseProperty(final byte[] bytes) throws Serializer.SerializationException {
        try {
            return ConfigurationProperty2.fromBytes(bytes);
        } catch (IOException ex) {
            throw new Serializer.SerializationException(ex);
        }
    }

    @Override
    public final byte[] serialize(Object p) {
        return ((ConfigurationProperty2) p).property.toByteArray();
    }

    @Override
    public final Object deserialize(byte[] bytes) throws Serializer.SerializationException {
        return parseProperty(bytes);
    }

}
