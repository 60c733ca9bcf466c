/*
 * Pairs an anomaly flag with the raw mount line it refers to. Instances come either from the
 * public two-argument constructor or from Builder.build(). Only the builder path calls setBuilder,
 * so builder-held state reaches the message only that way. equals and hashCode use both fields,
 * and the hash is cached after the first non-zero result.
 */
package com.peltara.bluffdale.messages.security;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Wire message: a mount table entry the isolated-process check flagged. */
public final class MountPoint extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public final Boolean anomalous;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String mount_entry;

    /**
     * Direct construction bypasses the builder entirely and stores the values as passed, nulls
     * included.
     */
    public MountPoint(Boolean anomalous, String mount_entry) {
        this.anomalous = anomalous;
        this.mount_entry = mount_entry;
    }

    private MountPoint(Builder builder) {
        this.anomalous = builder.anomalous;
        this.mount_entry = builder.mount_entry;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MountPoint)) return false;
        MountPoint o = (MountPoint) other;
        return equals(anomalous, o.anomalous)
                && equals(mount_entry, o.mount_entry);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = 0;
            // Worked value: anomalous = true and mount_entry = null gives 0*37+1231 = 1231, then
            // 1231*37+0 = 45547, since Boolean.TRUE hashes to 1231.
            result = result * 37 + (anomalous != null ? anomalous.hashCode() : 0);
            result = result * 37 + (mount_entry != null ? mount_entry.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MountPoint> {
        public Boolean anomalous;
        public String mount_entry;

        public Builder() {
        }

        public Builder(MountPoint message) {
            super(message);
            if (message == null) return;
            this.anomalous = message.anomalous;
            this.mount_entry = message.mount_entry;
        }

        public Builder anomalous(Boolean anomalous) {
            this.anomalous = anomalous;
            return this;
        }

        public Builder mount_entry(String mount_entry) {
            this.mount_entry = mount_entry;
            return this;
        }

        @Override
        public MountPoint build() {
            return new MountPoint(this);
        }
    }
}
