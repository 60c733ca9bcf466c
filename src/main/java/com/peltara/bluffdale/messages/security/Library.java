/*
 * Describes a loaded native library by a nested File message, an install name, an integer version,
 * two observation stamps kept as strings and a currently-loaded flag. The private constructor
 * takes every field from the Builder, whose build() is the only way to create one, and
 * Builder(Library) copies a message back for edits. equals and hashCode cover all six fields in
 * declaration order, and the hash is cached on the base Message after the first non-zero result.
 */
package com.peltara.bluffdale.messages.security;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Wire message: a native library seen loaded in the app's process. */
public final class Library extends Message {

    /**
     * No type is given, so Wire treats this tag as an embedded message. The Library's equals
     * defers to File's own equals for this field.
     */
    @ProtoField(tag = 1)
    public final File file_attributes;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String install_name;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer version;
    /**
     * Both observation stamps are plain strings, so equals and hashCode see a difference in format
     * as a different library even when the instants match.
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String first_observed;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String last_observed;
    /**
     * This is nullable, and equals keeps null apart from both true and false.
     */
    @ProtoField(tag = 6, type = Message.Datatype.BOOL)
    public final Boolean currently_loaded;

    private Library(Builder builder) {
        this.file_attributes = builder.file_attributes;
        this.install_name = builder.install_name;
        this.version = builder.version;
        this.first_observed = builder.first_observed;
        this.last_observed = builder.last_observed;
        this.currently_loaded = builder.currently_loaded;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Library)) return false;
        Library o = (Library) other;
        return equals(file_attributes, o.file_attributes)
                && equals(install_name, o.install_name)
                && equals(version, o.version)
                && equals(first_observed, o.first_observed)
                && equals(last_observed, o.last_observed)
                && equals(currently_loaded, o.currently_loaded);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The hash is computed once and stored in the base field. Because the fields are final
        // after build(), the cached value stays valid.
        if (result == 0) {
            result = 0;
            // Each step multiplies by 37 before adding, so field order matters. With only version
            // = 3 set, the 3 added at that step is multiplied by 37 three more times: 3*37*37*37 =
            // 151959.
            result = result * 37 + (file_attributes != null ? file_attributes.hashCode() : 0);
            result = result * 37 + (install_name != null ? install_name.hashCode() : 0);
            result = result * 37 + (version != null ? version.hashCode() : 0);
            result = result * 37 + (first_observed != null ? first_observed.hashCode() : 0);
            result = result * 37 + (last_observed != null ? last_observed.hashCode() : 0);
            result = result * 37 + (currently_loaded != null ? currently_loaded.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Library> {
        public File file_attributes;
        public String install_name;
        public Integer version;
        public String first_observed;
        public String last_observed;
        public Boolean currently_loaded;

        public Builder() {
        }

        public Builder(Library message) {
            super(message);
            // super(message) runs before this guard, so passing null yields an empty builder
            // instead of reading fields of null.
            if (message == null) return;
            this.file_attributes = message.file_attributes;
            this.install_name = message.install_name;
            this.version = message.version;
            this.first_observed = message.first_observed;
            this.last_observed = message.last_observed;
            this.currently_loaded = message.currently_loaded;
        }

        public Builder file_attributes(File file_attributes) {
            this.file_attributes = file_attributes;
            return this;
        }

        public Builder install_name(String install_name) {
            this.install_name = install_name;
            return this;
        }

        public Builder version(Integer version) {
            this.version = version;
            return this;
        }

        public Builder first_observed(String first_observed) {
            this.first_observed = first_observed;
            return this;
        }

        public Builder last_observed(String last_observed) {
            this.last_observed = last_observed;
            return this;
        }

        public Builder currently_loaded(Boolean currently_loaded) {
            this.currently_loaded = currently_loaded;
            return this;
        }

        @Override
        public Library build() {
            return new Library(this);
        }
    }
}
