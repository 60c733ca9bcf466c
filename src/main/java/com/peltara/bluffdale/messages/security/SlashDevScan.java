/*
 * Records one /dev finding as a root-kit enum, a directory path and a security-context string. The
 * Builder has only an empty constructor. It collects values and build() runs the private
 * constructor. equals compares the three fields null-safely, and hashCode mixes them in order and
 * caches the result on the base Message.
 */
package com.peltara.bluffdale.messages.security;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

/** Wire message: a /dev directory the /dev scan found, its SELinux context and the root kit it points to. */
public final class SlashDevScan extends Message {

    /**
     * A null root_kit_type is unset, which differs from an explicit UNKNOWN_ROOT_KIT, and equals
     * keeps the two apart.
     */
    @ProtoField(tag = 1, type = Message.Datatype.ENUM)
    public final RootKitType root_kit_type;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String dir_path;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String security_context;

    private SlashDevScan(Builder builder) {
        this.root_kit_type = builder.root_kit_type;
        this.dir_path = builder.dir_path;
        this.security_context = builder.security_context;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SlashDevScan)) return false;
        SlashDevScan o = (SlashDevScan) other;
        return equals(root_kit_type, o.root_kit_type)
                && equals(dir_path, o.dir_path)
                && equals(security_context, o.security_context);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // root_kit_type contributes an enum identity hash, so this value can change between
            // processes even for equal scans and holds only within one run.
            result = result * 37 + (root_kit_type != null ? root_kit_type.hashCode() : 0);
            result = result * 37 + (dir_path != null ? dir_path.hashCode() : 0);
            result = result * 37 + (security_context != null ? security_context.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SlashDevScan> {
        public RootKitType root_kit_type;
        public String dir_path;
        public String security_context;

        public Builder() {
        }

        public Builder root_kit_type(RootKitType root_kit_type) {
            this.root_kit_type = root_kit_type;
            return this;
        }

        public Builder dir_path(String dir_path) {
            this.dir_path = dir_path;
            return this;
        }

        public Builder security_context(String security_context) {
            this.security_context = security_context;
            return this;
        }

        @Override
        public SlashDevScan build() {
            return new SlashDevScan(this);
        }
    }

    /** The root kit a /dev finding points to. */
    public enum RootKitType implements ProtoEnum {
        /**
         * Each constant's number is what getValue returns and what goes on the wire, so
         * renumbering breaks readers of scans already sent or stored.
         */
        UNKNOWN_ROOT_KIT(0),
        MAGISK(1);

        private final int value;

        RootKitType(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }

}
