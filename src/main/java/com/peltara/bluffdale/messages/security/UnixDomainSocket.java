/*
 * Describes one unix domain socket as a Wire message: its number, reference count, flags, type,
 * state, path and SELinux context. A Builder gathers the seven optional fields, build() passes it
 * to the private constructor, and the message then compares and hashes by all seven values. The
 * nested Type and State enums map each constant to the integer sent on the wire through getValue.
 */
package com.peltara.bluffdale.messages.security;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

/** Wire message: a unix domain socket of /proc/net/unix with its peer's SELinux context. */
public final class UnixDomainSocket extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer num;
    /**
     * ref_count and flags are encoded as uint32 but held in a signed Integer, so a value of 2^31
     * or more reads back negative; for example 0xFFFFFFFF appears as -1.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ref_count;
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer flags;
    /**
     * A null type or state means the field was never set, which is distinct from UNKNOWN_TYPE or
     * FREE, whose wire value is 0.
     */
    @ProtoField(tag = 4, type = Message.Datatype.ENUM)
    public final Type type;
    @ProtoField(tag = 5, type = Message.Datatype.ENUM)
    public final State state;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String path;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String selinux_context;

    private UnixDomainSocket(Builder builder) {
        this.num = builder.num;
        this.ref_count = builder.ref_count;
        this.flags = builder.flags;
        this.type = builder.type;
        this.state = builder.state;
        this.path = builder.path;
        this.selinux_context = builder.selinux_context;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UnixDomainSocket)) return false;
        UnixDomainSocket o = (UnixDomainSocket) other;
        // Two sockets are equal only when all seven fields match, each pair compared with the base
        // class's two-argument equals helper.
        return equals(num, o.num)
                && equals(ref_count, o.ref_count)
                && equals(flags, o.flags)
                && equals(type, o.type)
                && equals(state, o.state)
                && equals(path, o.path)
                && equals(selinux_context, o.selinux_context);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. If
        // the fields hash to 0, for example when all seven are null and each step adds 0, nothing
        // is cached and the hash is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            // Each step multiplies the running value by 37 before adding the next field's hash, so
            // field order matters: with only num set to 2, the result is 2 times 37^6.
            result = result * 37 + (num != null ? num.hashCode() : 0);
            result = result * 37 + (ref_count != null ? ref_count.hashCode() : 0);
            result = result * 37 + (flags != null ? flags.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (state != null ? state.hashCode() : 0);
            result = result * 37 + (path != null ? path.hashCode() : 0);
            result = result * 37 + (selinux_context != null ? selinux_context.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UnixDomainSocket> {
        public Integer num;
        public Integer ref_count;
        public Integer flags;
        public Type type;
        public State state;
        public String path;
        public String selinux_context;

        public Builder() {
        }

        public Builder num(Integer num) {
            this.num = num;
            return this;
        }

        public Builder ref_count(Integer ref_count) {
            this.ref_count = ref_count;
            return this;
        }

        public Builder flags(Integer flags) {
            this.flags = flags;
            return this;
        }

        public Builder type(Type type) {
            this.type = type;
            return this;
        }

        public Builder state(State state) {
            this.state = state;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder selinux_context(String selinux_context) {
            this.selinux_context = selinux_context;
            return this;
        }

        @Override
        public UnixDomainSocket build() {
            return new UnixDomainSocket(this);
        }
    }

    /** The socket type, in the kernel's numbering (the Type column of /proc/net/unix). */
    public enum Type implements ProtoEnum {
        /**
         * The integer passed to each constant is its wire value; keep it unchanged when reordering
         * or adding constants, since getValue, not the ordinal, is what gets encoded.
         */
        UNKNOWN_TYPE(0),
        STREAM(1),
        DGRAM(2),
        RAW(3),
        RDM(4),
        SEQPACKET(5);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /** The socket state, in the kernel's numbering (the St column of /proc/net/unix). */
    public enum State implements ProtoEnum {
        FREE(0),
        UNCONNECTED(1),
        CONNECTING(2),
        CONNECTED(3),
        DISCONNECTING(4);

        private final int value;

        State(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }

}
