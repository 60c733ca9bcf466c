/*
 * Holds a package's installation record as an immutable message of eleven optional fields: strings
 * for the installer and the two directories, two 64-bit times, a 32-bit flags word, and five
 * booleans. Values enter only through the Builder, and build() hands it to the private
 * constructor, which copies each field one for one and keeps unknown fields. Builder(message)
 * seeds a builder from an existing record, so a caller can change some fields and build a new
 * record while the original stays as it was.
 */
package com.peltara.bluffdale.messages.presence;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Wire message: how and where a package is installed. */
public final class InstallationDetails extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String installer;
    /**
     * INT64 maps to Long. Null means the time was not set, which is distinct from 0.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long first_install_time;
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long last_update_time;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String source_dir;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String public_source_dir;
    /**
     * flags is carried as a single INT32 word; no bit in it is interpreted here.
     */
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer flags;
    /**
     * Each Boolean is tri-state. Unboxing a null one throws NullPointerException, so readers must
     * check for null first.
     */
    @ProtoField(tag = 7, type = Message.Datatype.BOOL)
    public final Boolean enabled;
    @ProtoField(tag = 8, type = Message.Datatype.BOOL)
    public final Boolean odex;
    @ProtoField(tag = 9, type = Message.Datatype.BOOL)
    public final Boolean classes_dex;
    @ProtoField(tag = 10, type = Message.Datatype.BOOL)
    public final Boolean install_observed;
    @ProtoField(tag = 11, type = Message.Datatype.BOOL)
    public final Boolean install_intent_observed;

    private InstallationDetails(Builder builder) {
        this.installer = builder.installer;
        this.first_install_time = builder.first_install_time;
        this.last_update_time = builder.last_update_time;
        this.source_dir = builder.source_dir;
        this.public_source_dir = builder.public_source_dir;
        this.flags = builder.flags;
        this.enabled = builder.enabled;
        this.odex = builder.odex;
        this.classes_dex = builder.classes_dex;
        this.install_observed = builder.install_observed;
        this.install_intent_observed = builder.install_intent_observed;
        // setBuilder attaches any unknown fields the builder holds, so fields with tags not
        // declared here stay with the message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof InstallationDetails)) return false;
        InstallationDetails o = (InstallationDetails) other;
        // All eleven fields must match. The inherited helper treats two nulls as equal, and
        // unknown fields are left out of the comparison.
        return equals(installer, o.installer)
                && equals(first_install_time, o.first_install_time)
                && equals(last_update_time, o.last_update_time)
                && equals(source_dir, o.source_dir)
                && equals(public_source_dir, o.public_source_dir)
                && equals(flags, o.flags)
                && equals(enabled, o.enabled)
                && equals(odex, o.odex)
                && equals(classes_dex, o.classes_dex)
                && equals(install_observed, o.install_observed)
                && equals(install_intent_observed, o.install_intent_observed);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. It
        // is therefore built once per instance unless it comes out as 0.
        int result = hashCode;
        if (result == 0) {
            result = 0;
            // Each step multiplies the running result by 37 and adds the next field's hash, or 0
            // for null. Worked example: with only installer = "a" set, result becomes 97, which is
            // "a".hashCode(). It is then multiplied by 37 ten more times with 0 added each time,
            // and int overflow wraps silently, which is fine for a hash.
            result = result * 37 + (installer != null ? installer.hashCode() : 0);
            result = result * 37 + (first_install_time != null ? first_install_time.hashCode() : 0);
            result = result * 37 + (last_update_time != null ? last_update_time.hashCode() : 0);
            result = result * 37 + (source_dir != null ? source_dir.hashCode() : 0);
            result = result * 37 + (public_source_dir != null ? public_source_dir.hashCode() : 0);
            result = result * 37 + (flags != null ? flags.hashCode() : 0);
            result = result * 37 + (enabled != null ? enabled.hashCode() : 0);
            result = result * 37 + (odex != null ? odex.hashCode() : 0);
            result = result * 37 + (classes_dex != null ? classes_dex.hashCode() : 0);
            result = result * 37 + (install_observed != null ? install_observed.hashCode() : 0);
            result = result * 37 + (install_intent_observed != null ? install_intent_observed.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Builder fields are public, so they can be set directly or through the chaining setters,
     * which return the same builder.
     */
    public static final class Builder extends Message.Builder<InstallationDetails> {
        public String installer;
        public Long first_install_time;
        public Long last_update_time;
        public String source_dir;
        public String public_source_dir;
        public Integer flags;
        public Boolean enabled;
        public Boolean odex;
        public Boolean classes_dex;
        public Boolean install_observed;
        public Boolean install_intent_observed;

        public Builder() {
        }

        public Builder(InstallationDetails message) {
            super(message);
            // A null message leaves every field null, giving an empty builder.
            if (message == null) return;
            this.installer = message.installer;
            this.first_install_time = message.first_install_time;
            this.last_update_time = message.last_update_time;
            this.source_dir = message.source_dir;
            this.public_source_dir = message.public_source_dir;
            this.flags = message.flags;
            this.enabled = message.enabled;
            this.odex = message.odex;
            this.classes_dex = message.classes_dex;
            this.install_observed = message.install_observed;
            this.install_intent_observed = message.install_intent_observed;
        }

        /**
         * Setters store the value as given without validation, and null clears a field.
         */
        public Builder installer(String installer) {
            this.installer = installer;
            return this;
        }

        public Builder first_install_time(Long first_install_time) {
            this.first_install_time = first_install_time;
            return this;
        }

        public Builder last_update_time(Long last_update_time) {
            this.last_update_time = last_update_time;
            return this;
        }

        public Builder source_dir(String source_dir) {
            this.source_dir = source_dir;
            return this;
        }

        public Builder public_source_dir(String public_source_dir) {
            this.public_source_dir = public_source_dir;
            return this;
        }

        public Builder flags(Integer flags) {
            this.flags = flags;
            return this;
        }

        public Builder enabled(Boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder odex(Boolean odex) {
            this.odex = odex;
            return this;
        }

        public Builder classes_dex(Boolean classes_dex) {
            this.classes_dex = classes_dex;
            return this;
        }

        public Builder install_observed(Boolean install_observed) {
            this.install_observed = install_observed;
            return this;
        }

        public Builder install_intent_observed(Boolean install_intent_observed) {
            this.install_intent_observed = install_intent_observed;
            return this;
        }

        /**
         * Each build() makes a new message, so the builder can be changed and built again without
         * affecting messages already built.
         */
        @Override
        public InstallationDetails build() {
            return new InstallationDetails(this);
        }
    }
}
