/*
 * Describes the host app and the SDK's versions as nine optional strings in a Wire message. A
 * Builder collects them through chained setters, and build() passes the builder to the private
 * constructor, which copies each field before calling setBuilder.
 */
package com.peltara.bluffdale.messages.types;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Wire message: The app that carries the SDK, and the SDK's own versions. */
public final class Client extends Message {

    /**
     * Tags 1 to 9 identify these fields on the wire, so renaming a field keeps encoded data
     * readable but changing a tag number does not.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String package_name;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String package_version;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String preload_version;
    /**
     * install_source and referrer are free-form strings; nothing here checks or normalizes them,
     * so whatever the caller supplies is sent.
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String install_source;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String referrer;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String ota_version;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String device_config;
    /**
     * lookout_sdk_version and mitm_config_version, like package_version and ota_version, are
     * strings rather than numbers, so ordering two versions is left to whoever reads them.
     */
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String lookout_sdk_version;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String mitm_config_version;

    private Client(Builder builder) {
        this.package_name = builder.package_name;
        this.package_version = builder.package_version;
        this.preload_version = builder.preload_version;
        this.install_source = builder.install_source;
        this.referrer = builder.referrer;
        this.ota_version = builder.ota_version;
        this.device_config = builder.device_config;
        this.lookout_sdk_version = builder.lookout_sdk_version;
        this.mitm_config_version = builder.mitm_config_version;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<Client> {
        public String package_name;
        public String package_version;
        public String preload_version;
        public String install_source;
        public String referrer;
        public String ota_version;
        public String device_config;
        public String lookout_sdk_version;
        public String mitm_config_version;

        /**
         * Setters store the argument unchanged and return this builder; calling one twice keeps
         * the last value, and null clears the field.
         */
        public Builder package_name(String package_name) {
            this.package_name = package_name;
            return this;
        }

        public Builder package_version(String package_version) {
            this.package_version = package_version;
            return this;
        }

        public Builder preload_version(String preload_version) {
            this.preload_version = preload_version;
            return this;
        }

        public Builder install_source(String install_source) {
            this.install_source = install_source;
            return this;
        }

        public Builder referrer(String referrer) {
            this.referrer = referrer;
            return this;
        }

        public Builder ota_version(String ota_version) {
            this.ota_version = ota_version;
            return this;
        }

        public Builder device_config(String device_config) {
            this.device_config = device_config;
            return this;
        }

        public Builder lookout_sdk_version(String lookout_sdk_version) {
            this.lookout_sdk_version = lookout_sdk_version;
            return this;
        }

        public Builder mitm_config_version(String mitm_config_version) {
            this.mitm_config_version = mitm_config_version;
            return this;
        }

        @Override
        public Client build() {
            // Each call creates a new Client from the builder's current values, so one builder can
            // produce several messages, each reflecting the fields set at that moment.
            return new Client(this);
        }
    }
}
