/*
 * Pairs a property name with its value as an immutable Wire message;
 * AnomalousFirmwareEvent.Context holds a list of them as evidence.
 */
package com.peltara.bluffdale.messages.security;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Wire message: one device configuration property (a system property, SELinux state, ...). */
public final class ConfigurationProperty extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String name;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String value;

    private ConfigurationProperty(Builder builder) {
        this.name = builder.name;
        this.value = builder.value;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ConfigurationProperty)) return false;
        ConfigurationProperty o = (ConfigurationProperty) other;
        // Two properties are equal only when both name and value match, so the same name with two
        // values gives two distinct entries in a list or set.
        return equals(name, o.name)
                && equals(value, o.value);
    }

    @Override
    public int hashCode() {
        // With name and value both null the hash is (0*37+0)*37+0 = 0, which is also the
        // not-yet-computed marker, so that case is recomputed on every call. Any other pair is
        // cached after its first call unless it too comes to 0.
        int result = hashCode;
        if (result == 0) {
            result = 0;
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (value != null ? value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ConfigurationProperty> {
        public String name;
        public String value;

        public Builder() {
        }

        /**
         * Starts a builder from an existing property so that one field can be changed; a null
         * property gives an empty builder.
         */
        public Builder(ConfigurationProperty message) {
            super(message);
            if (message == null) return;
            this.name = message.name;
            this.value = message.value;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        @Override
        public ConfigurationProperty build() {
            return new ConfigurationProperty(this);
        }
    }
}
