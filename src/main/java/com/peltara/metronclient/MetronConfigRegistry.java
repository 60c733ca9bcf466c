package com.peltara.metronclient;

import com.squareup.wire.Message;

import java.util.Map;

/**
 * Provides access to registered metron configs.
 */
public class MetronConfigRegistry {

    private final Map<Class<?>, MetronConfig> configs;

    public MetronConfigRegistry(Map<Class<?>, MetronConfig> configs) {
        this.configs = configs;
    }

    /**
     * Fetches registered config for a particular message returns a config with
     * the enabled flag set to false if the message type is not registered
     *
     * @param type to fetch registration information for
     * @return MetronConfig with registration information or disabled if the message type is
     * not registered
     */
    public <T extends Message> MetronConfig configFor(Class<T> type) {
        // Lookup is by exact class, so a subclass of a registered type gets the fallback. The
        // fallback is built fresh on each call, disabled, with an empty channel and event type.
        MetronConfig config = configs.get(type);
        if (config == null) {
            MetronConfig.Builder builder = MetronConfig.builder();
            builder.enabled(false);
            builder.channel("");
            builder.eventType("");
            config = builder.build();
        }
        return config;
    }

}
