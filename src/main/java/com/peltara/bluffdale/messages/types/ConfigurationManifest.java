/*
 * Lists configuration properties in a Wire message with one repeated field. A Builder, started
 * empty or from an existing manifest, holds the list; build() passes it to the constructor, and
 * equality and the cached hash depend on that list alone.
 */
package com.peltara.bluffdale.messages.types;

import com.peltara.bluffdale.messages.security.ConfigurationProperty;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/** Wire message: the device's configuration properties. */
public final class ConfigurationManifest extends Message {

    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<ConfigurationProperty> properties;

    private ConfigurationManifest(Builder builder) {
        this.properties = immutableCopyOf(builder.properties);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ConfigurationManifest)) return false;
        ConfigurationManifest o = (ConfigurationManifest) other;
        return equals(properties, o.properties);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = 0;
            // Null hashes to 1, as does an empty list under List.hashCode, so a manifest with no
            // properties hashes to 1 either way.
            result = result * 37 + (properties != null ? properties.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ConfigurationManifest> {
        public List<ConfigurationProperty> properties;

        public Builder() {
        }

        /**
         * With a non-null message the builder takes its properties through copyOf, so an edited
         * list can be rebuilt; with null it returns early and the list stays null.
         */
        public Builder(ConfigurationManifest message) {
            super(message);
            if (message == null) return;
            this.properties = copyOf(message.properties);
        }

        public Builder properties(List<ConfigurationProperty> properties) {
            this.properties = checkForNulls(properties);
            return this;
        }

        @Override
        public ConfigurationManifest build() {
            return new ConfigurationManifest(this);
        }
    }
}
