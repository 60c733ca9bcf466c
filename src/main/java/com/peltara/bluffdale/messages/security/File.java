/*
 * Describes one file on the device as an immutable Wire message: its path, size, mode, owner ids,
 * three timestamps and a list of Digest messages, built through the nested Builder.
 * AnomalousFirmwareEvent.Context carries a list of these as evidence. A Builder made from an
 * existing File copies its values, so one field can be changed and the message rebuilt.
 */
package com.peltara.bluffdale.messages.security;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/** Wire message: a file on the device: its path, size, owner, mode, times and digests. */
public final class File extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String path;
    /**
     * size is an unsigned 64-bit field held in a signed Long. A value of 2^63 or more reads back
     * negative; for example, 2^63 appears as Long.MIN_VALUE.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT64)
    public final Long size;
    /**
     * mode, uid and gid are unsigned 32-bit fields held in signed Integers, so a value of 2^31 or
     * more is negative here; for example, 4294967295 reads as -1.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer mode;
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer uid;
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer gid;
    /**
     * Signed INT64, unlike the unsigned size, so a negative value passes through unchanged.
     */
    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long atime;
    @ProtoField(tag = 7, type = Message.Datatype.INT64)
    public final Long mtime;
    @ProtoField(tag = 8, type = Message.Datatype.INT64)
    public final Long ctime;
    /**
     * The only repeated field; its entries are Digest messages, each compared by algorithm and
     * bytes.
     */
    @ProtoField(tag = 9, label = Message.Label.REPEATED)
    public final List<Digest> digests;

    private File(Builder builder) {
        this.path = builder.path;
        this.size = builder.size;
        this.mode = builder.mode;
        this.uid = builder.uid;
        this.gid = builder.gid;
        this.atime = builder.atime;
        this.mtime = builder.mtime;
        this.ctime = builder.ctime;
        this.digests = immutableCopyOf(builder.digests);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof File)) return false;
        File o = (File) other;
        // Every field takes part, the timestamps included, so the same path read at two moments
        // with a changed atime gives two unequal File messages.
        return equals(path, o.path)
                && equals(size, o.size)
                && equals(mode, o.mode)
                && equals(uid, o.uid)
                && equals(gid, o.gid)
                && equals(atime, o.atime)
                && equals(mtime, o.mtime)
                && equals(ctime, o.ctime)
                && equals(digests, o.digests);
    }

    @Override
    public int hashCode() {
        // A null digests list adds 1, the same as an empty list's hashCode, and each other null
        // field adds 0. With all fields null, the eight scalar terms stay 0 and the result is 1.
        int result = hashCode;
        if (result == 0) {
            result = 0;
            result = result * 37 + (path != null ? path.hashCode() : 0);
            result = result * 37 + (size != null ? size.hashCode() : 0);
            result = result * 37 + (mode != null ? mode.hashCode() : 0);
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (gid != null ? gid.hashCode() : 0);
            result = result * 37 + (atime != null ? atime.hashCode() : 0);
            result = result * 37 + (mtime != null ? mtime.hashCode() : 0);
            result = result * 37 + (ctime != null ? ctime.hashCode() : 0);
            result = result * 37 + (digests != null ? digests.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<File> {
        public String path;
        public Long size;
        public Integer mode;
        public Integer uid;
        public Integer gid;
        public Long atime;
        public Long mtime;
        public Long ctime;
        public List<Digest> digests;

        public Builder() {
        }

        /**
         * path and the numeric fields are shared as they are, while the digests list goes through
         * copyOf; a null file gives an empty builder.
         */
        public Builder(File message) {
            super(message);
            if (message == null) return;
            this.path = message.path;
            this.size = message.size;
            this.mode = message.mode;
            this.uid = message.uid;
            this.gid = message.gid;
            this.atime = message.atime;
            this.mtime = message.mtime;
            this.ctime = message.ctime;
            this.digests = copyOf(message.digests);
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder size(Long size) {
            this.size = size;
            return this;
        }

        public Builder mode(Integer mode) {
            this.mode = mode;
            return this;
        }

        public Builder uid(Integer uid) {
            this.uid = uid;
            return this;
        }

        public Builder gid(Integer gid) {
            this.gid = gid;
            return this;
        }

        public Builder atime(Long atime) {
            this.atime = atime;
            return this;
        }

        public Builder mtime(Long mtime) {
            this.mtime = mtime;
            return this;
        }

        public Builder ctime(Long ctime) {
            this.ctime = ctime;
            return this;
        }

        /**
         * checkForNulls is applied to the digests list; the scalar setters accept null to clear a
         * field.
         */
        public Builder digests(List<Digest> digests) {
            this.digests = checkForNulls(digests);
            return this;
        }

        @Override
        public File build() {
            return new File(this);
        }
    }
}
