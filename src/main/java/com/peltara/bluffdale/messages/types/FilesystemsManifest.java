/*
 * Holds a list of filesystems in a Wire message with one repeated field. The Builder, started
 * empty or from an existing manifest, carries the list into the constructor, and equals and
 * hashCode look only at that list.
 */
package com.peltara.bluffdale.messages.types;

import com.peltara.bluffdale.messages.security.Filesystem;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/** Wire message: the device's firmware files, by filesystem. */
public final class FilesystemsManifest extends Message {

    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<Filesystem> filesystems;

    private FilesystemsManifest(Builder builder) {
        this.filesystems = immutableCopyOf(builder.filesystems);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FilesystemsManifest)) return false;
        FilesystemsManifest o = (FilesystemsManifest) other;
        return equals(filesystems, o.filesystems);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = 0;
            // The first step multiplies 0 by 37, so the hash is just the list's hash, or 1 for
            // null; an empty list also hashes to 1.
            result = result * 37 + (filesystems != null ? filesystems.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FilesystemsManifest> {
        public List<Filesystem> filesystems;

        public Builder() {
        }

        public Builder(FilesystemsManifest message) {
            super(message);
            if (message == null) return;
            this.filesystems = copyOf(message.filesystems);
        }

        /**
         * The list goes through checkForNulls here and through immutableCopyOf later, in the
         * constructor.
         */
        public Builder filesystems(List<Filesystem> filesystems) {
            this.filesystems = checkForNulls(filesystems);
            return this;
        }

        @Override
        public FilesystemsManifest build() {
            return new FilesystemsManifest(this);
        }
    }
}
