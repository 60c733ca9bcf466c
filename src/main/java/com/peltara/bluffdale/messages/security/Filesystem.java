/*
 * Holds one root path and its list of File messages as an immutable Wire message that can only be
 * made through the nested Builder, because the constructor is private. The Builder gathers values
 * and build() hands it to that constructor, which fixes the list. equals and hashCode work by
 * field value, and the hash is cached in the base Message after its first non-zero result.
 */
package com.peltara.bluffdale.messages.security;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/** Wire message: a filesystem root and the files found under it. */
public final class Filesystem extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String root;
    @ProtoField(tag = 2, label = Message.Label.REPEATED)
    public final List<File> files;

    private Filesystem(Builder builder) {
        this.root = builder.root;
        this.files = immutableCopyOf(builder.files);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Filesystem)) return false;
        Filesystem o = (Filesystem) other;
        return equals(root, o.root)
                && equals(files, o.files);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = 0;
            result = result * 37 + (root != null ? root.hashCode() : 0);
            // A null list adds 1 rather than 0, which is Wire's convention for repeated fields.
            // With root also null, the result is 0*37+0 = 0 and then 0*37+1 = 1.
            result = result * 37 + (files != null ? files.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Filesystem> {
        public String root;
        public List<File> files;

        public Builder() {
        }

        public Builder(Filesystem message) {
            super(message);
            if (message == null) return;
            this.root = message.root;
            this.files = copyOf(message.files);
        }

        public Builder root(String root) {
            this.root = root;
            return this;
        }

        public Builder files(List<File> files) {
            this.files = checkForNulls(files);
            return this;
        }

        @Override
        public Filesystem build() {
            return new Filesystem(this);
        }
    }
}
