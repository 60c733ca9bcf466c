/*
 * Describes one split as an immutable message. Setters on the nested Builder fill its public
 * fields, and build() hands the builder to the private constructor, which copies all seven fields
 * and keeps unknown fields through setBuilder. Every field is a boxed type, so null stands for a
 * value that was not set. No field is checked or given a default here.
 */
package com.peltara.bluffdale.messages.presence;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

/** Wire message: one split APK of an app bundle. */
public final class AndroidSplitProfile extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString sha1;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long size;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String split_name;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String split_source_dir;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String split_public_source_dir;
    /**
     * odex and classes_dex are tri-state: true, false, or null when unset. Callers must handle
     * null before unboxing them.
     */
    @ProtoField(tag = 6, type = Message.Datatype.BOOL)
    public final Boolean odex;
    @ProtoField(tag = 7, type = Message.Datatype.BOOL)
    public final Boolean classes_dex;

    private AndroidSplitProfile(Builder builder) {
        this.sha1 = builder.sha1;
        this.size = builder.size;
        this.split_name = builder.split_name;
        this.split_source_dir = builder.split_source_dir;
        this.split_public_source_dir = builder.split_public_source_dir;
        this.odex = builder.odex;
        this.classes_dex = builder.classes_dex;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // An identical reference returns early. Any object that is not an AndroidSplitProfile,
        // including null, is unequal, because instanceof is false for null.
        if (other == this) return true;
        if (!(other instanceof AndroidSplitProfile)) return false;
        AndroidSplitProfile o = (AndroidSplitProfile) other;
        // Fields are compared with the inherited helper, which treats two unset fields as equal.
        // Unknown fields are not compared.
        return equals(sha1, o.sha1)
                && equals(size, o.size)
                && equals(split_name, o.split_name)
                && equals(split_source_dir, o.split_source_dir)
                && equals(split_public_source_dir, o.split_public_source_dir)
                && equals(odex, o.odex)
                && equals(classes_dex, o.classes_dex);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed.
        // Worked example: with only odex set to true and all other fields null, result stays 0
        // through split_public_source_dir. It then becomes 0*37+1231 = 1231, since Boolean.TRUE
        // hashes to 1231, then 1231*37+0 = 45547, which is stored.
        int result = hashCode;
        if (result == 0) {
            result = 0;
            result = result * 37 + (sha1 != null ? sha1.hashCode() : 0);
            result = result * 37 + (size != null ? size.hashCode() : 0);
            result = result * 37 + (split_name != null ? split_name.hashCode() : 0);
            result = result * 37 + (split_source_dir != null ? split_source_dir.hashCode() : 0);
            result = result * 37 + (split_public_source_dir != null ? split_public_source_dir.hashCode() : 0);
            result = result * 37 + (odex != null ? odex.hashCode() : 0);
            result = result * 37 + (classes_dex != null ? classes_dex.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AndroidSplitProfile> {
        public ByteString sha1;
        public Long size;
        public String split_name;
        public String split_source_dir;
        public String split_public_source_dir;
        public Boolean odex;
        public Boolean classes_dex;

        public Builder() {
        }

        /**
         * super(message) copies the message's unknown fields. A null message leaves an empty
         * builder.
         */
        public Builder(AndroidSplitProfile message) {
            super(message);
            if (message == null) return;
            this.sha1 = message.sha1;
            this.size = message.size;
            this.split_name = message.split_name;
            this.split_source_dir = message.split_source_dir;
            this.split_public_source_dir = message.split_public_source_dir;
            this.odex = message.odex;
            this.classes_dex = message.classes_dex;
        }

        public Builder sha1(ByteString sha1) {
            this.sha1 = sha1;
            return this;
        }

        public Builder size(Long size) {
            this.size = size;
            return this;
        }

        public Builder split_name(String split_name) {
            this.split_name = split_name;
            return this;
        }

        public Builder split_source_dir(String split_source_dir) {
            this.split_source_dir = split_source_dir;
            return this;
        }

        public Builder split_public_source_dir(String split_public_source_dir) {
            this.split_public_source_dir = split_public_source_dir;
            return this;
        }

        /**
         * Setters do not validate their input, and passing null clears a field.
         */
        public Builder odex(Boolean odex) {
            this.odex = odex;
            return this;
        }

        public Builder classes_dex(Boolean classes_dex) {
            this.classes_dex = classes_dex;
            return this;
        }

        @Override
        public AndroidSplitProfile build() {
            // build() can be called more than once; each call makes a new message from the
            // builder's current values.
            return new AndroidSplitProfile(this);
        }
    }
}
