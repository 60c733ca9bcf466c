/*
 * Records one TCP socket as raw address bytes, unsigned ports, a uid string and an address-family
 * enum. Values are set on the Builder and frozen by build() through the private constructor, and
 * Builder(InetSocket) reverses this for edits. equals compares all six fields with null-safe
 * checks, and hashCode folds the same six fields, in the same order, into a value cached on the
 * base Message.
 */
package com.peltara.bluffdale.messages.security;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;
import okio.ByteString;

/** Wire message: a TCP socket of /proc/net/tcp[6]: its addresses, ports, owner uid and family. */
public final class InetSocket extends Message {

    /**
     * Held as a ByteString, so equals compares address contents byte for byte rather than by
     * reference.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString local;
    /**
     * This is uint32 on the wire but an Integer in Java, so values above Integer.MAX_VALUE would
     * read as negative. Port numbers up to 65535 fit without loss.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer local_port;
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString remote;
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer remote_port;
    /**
     * The owner uid is kept as text, so equals treats differently written strings for the same
     * number, such as "1000" and "01000", as different sockets.
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String uid;
    @ProtoField(tag = 6, type = Message.Datatype.ENUM)
    public final Type type;

    private InetSocket(Builder builder) {
        this.local = builder.local;
        this.local_port = builder.local_port;
        this.remote = builder.remote;
        this.remote_port = builder.remote_port;
        this.uid = builder.uid;
        this.type = builder.type;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof InetSocket)) return false;
        InetSocket o = (InetSocket) other;
        return equals(local, o.local)
                && equals(local_port, o.local_port)
                && equals(remote, o.remote)
                && equals(remote_port, o.remote_port)
                && equals(uid, o.uid)
                && equals(type, o.type);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // 0 marks an uncomputed hash. A socket whose fields are all null hashes to 0 and is
        // recomputed on every call, giving the same result each time.
        if (result == 0) {
            result = 0;
            result = result * 37 + (local != null ? local.hashCode() : 0);
            result = result * 37 + (local_port != null ? local_port.hashCode() : 0);
            result = result * 37 + (remote != null ? remote.hashCode() : 0);
            result = result * 37 + (remote_port != null ? remote_port.hashCode() : 0);
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            // A Java enum's hashCode is identity-based, so this hash can differ between processes.
            // It suits in-memory maps, not values that are stored or compared across runs.
            result = result * 37 + (type != null ? type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<InetSocket> {
        public ByteString local;
        public Integer local_port;
        public ByteString remote;
        public Integer remote_port;
        public String uid;
        public Type type;

        public Builder() {
        }

        public Builder(InetSocket message) {
            super(message);
            if (message == null) return;
            this.local = message.local;
            this.local_port = message.local_port;
            this.remote = message.remote;
            this.remote_port = message.remote_port;
            this.uid = message.uid;
            this.type = message.type;
        }

        public Builder local(ByteString local) {
            this.local = local;
            return this;
        }

        public Builder local_port(Integer local_port) {
            this.local_port = local_port;
            return this;
        }

        public Builder remote(ByteString remote) {
            this.remote = remote;
            return this;
        }

        public Builder remote_port(Integer remote_port) {
            this.remote_port = remote_port;
            return this;
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder type(Type type) {
            this.type = type;
            return this;
        }

        @Override
        public InetSocket build() {
            return new InetSocket(this);
        }
    }

    /** The socket's address family. */
    public enum Type implements ProtoEnum {
        /**
         * getValue returns the wire number, 1 or 2, and no constant maps to 0.
         */
        AF_INET4(1),
        AF_INET6(2);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }
}
