/*
 * Wraps a Wire-generated ConfigurationProperty message holding a name and a value. Builder fills a
 * message builder through withName and withValue, and build wraps the result. fromBytes parses
 * stored bytes back into a wrapper. toProto copies a wrapper's fields into a new message, and name
 * and value read straight from the wrapped message.
 */
package com.peltara.newsroom.telemetry.publish.configuration;

import com.peltara.bluffdale.messages.security.ConfigurationProperty;
import com.squareup.wire.Wire;

import java.io.IOException;

public class ConfigurationProperty2 {
    /**
     * One Wire instance, shared by every call to fromBytes, parses the stored bytes.
     */
    private static final Wire WIRE = new Wire();

    final ConfigurationProperty property;

    protected ConfigurationProperty2(final ConfigurationProperty property) {
        this.property = property;
    }

    public static class Builder {
        private final ConfigurationProperty.Builder builder = new ConfigurationProperty.Builder();

        public Builder() {}

        public ConfigurationProperty2 build() {
            return new ConfigurationProperty2(builder.build());
        }

        public Builder withName(String name) {
            builder.name(name);
            return this;
        }

        public Builder withValue(String value) {
            builder.value(value);
            return this;
        }
    }

    static ConfigurationProperty2 fromBytes(byte[] data) throws IOException {
        return new ConfigurationProperty2(WIRE.parseFrom(data, ConfigurationProperty.class));
    }

    /**
     * Copies only the fields that are non-null, so a property without a value produces a message
     * whose value is left unset.
     */
    public static ConfigurationProperty toProto(ConfigurationProperty2 state) {
        ConfigurationProperty.Builder builder = new ConfigurationProperty.Builder();
        if (state.name() != null) {
            builder.name(state.name());
        }
        if (state.value() != null) {
            builder.value(state.value());
        }
        return builder.build();
    }

    public String name() {
        return property.name;
    }

    public String value() {
        return property.value;
    }

}
