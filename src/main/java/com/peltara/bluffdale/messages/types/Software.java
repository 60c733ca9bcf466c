/*
 * Carries the device's platform and OS build details as a Wire message: version strings, build
 * identifiers, SDK level, device name and security patch level. The Builder collects values
 * through chained setters, each storing its argument and returning the same builder. build() hands
 * the builder to the private constructor, which copies all ten fields once into final fields.
 * Nothing is checked or defaulted, so any setter not called leaves its field null.
 */
package com.peltara.bluffdale.messages.types;

import com.peltara.bluffdale.enums.Platform;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Wire message: The device's operating system build as the device data report sends it. */
public final class Software extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.ENUM)
    public final Platform platform;
    /**
     * Versions, fingerprint, bootloader and build values travel as plain strings; this message
     * neither parses nor compares them.
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String os_version;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String vendor_identifier;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String fingerprint;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String bootloader;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String build;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String build_incremental;
    /**
     * Encoded as INT32 under tag 8 but held as a boxed Integer, so an absent SDK level stays null
     * rather than reading as 0.
     */
    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer sdk_version;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String device_name;
    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public final String security_patch_level;

    private Software(Builder builder) {
        this.platform = builder.platform;
        this.os_version = builder.os_version;
        this.vendor_identifier = builder.vendor_identifier;
        this.fingerprint = builder.fingerprint;
        this.bootloader = builder.bootloader;
        this.build = builder.build;
        this.build_incremental = builder.build_incremental;
        this.sdk_version = builder.sdk_version;
        this.device_name = builder.device_name;
        this.security_patch_level = builder.security_patch_level;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<Software> {
        public Platform platform;
        public String os_version;
        public String vendor_identifier;
        public String fingerprint;
        public String bootloader;
        /**
         * This field shares its name with the build() method; Java keeps field and method names
         * apart, so both resolve.
         */
        public String build;
        public String build_incremental;
        public Integer sdk_version;
        public String device_name;
        public String security_patch_level;

        public Builder platform(Platform platform) {
            this.platform = platform;
            return this;
        }

        public Builder os_version(String os_version) {
            this.os_version = os_version;
            return this;
        }

        public Builder vendor_identifier(String vendor_identifier) {
            this.vendor_identifier = vendor_identifier;
            return this;
        }

        public Builder fingerprint(String fingerprint) {
            this.fingerprint = fingerprint;
            return this;
        }

        public Builder bootloader(String bootloader) {
            this.bootloader = bootloader;
            return this;
        }

        /**
         * This setter overloads build(); only the no-argument form creates the message.
         */
        public Builder build(String build) {
            this.build = build;
            return this;
        }

        public Builder build_incremental(String build_incremental) {
            this.build_incremental = build_incremental;
            return this;
        }

        public Builder sdk_version(Integer sdk_version) {
            this.sdk_version = sdk_version;
            return this;
        }

        public Builder device_name(String device_name) {
            this.device_name = device_name;
            return this;
        }

        public Builder security_patch_level(String security_patch_level) {
            this.security_patch_level = security_patch_level;
            return this;
        }

        /**
         * Each call returns a new Software, so one builder can produce several messages with the
         * same values.
         */
        @Override
        public Software build() {
            return new Software(this);
        }
    }
}
