/*
 * Pairs a digest algorithm with the digest bytes as an immutable Wire message; File holds a list
 * of them.
 */
package com.peltara.bluffdale.messages.security;

import com.peltara.bluffdale.enums.DigestAlgorithm;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

/** Wire message: a digest of a file and the algorithm that made it. */
public final class Digest extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.ENUM)
    public final DigestAlgorithm algo;
    /**
     * Raw digest bytes as an okio ByteString, which compares and hashes by content. Two Digest
     * messages with the same bytes and the same algorithm are therefore equal.
     */
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString digest;

    private Digest(Builder builder) {
        this.algo = builder.algo;
        this.digest = builder.digest;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Digest)) return false;
        Digest o = (Digest) other;
        // The algorithm is part of equality: the same bytes under two different algo values count
        // as two different digests.
        return equals(algo, o.algo)
                && equals(digest, o.digest);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = 0;
            result = result * 37 + (algo != null ? algo.hashCode() : 0);
            result = result * 37 + (digest != null ? digest.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Digest> {
        public DigestAlgorithm algo;
        public ByteString digest;

        public Builder() {
        }

        /**
         * A null message leaves algo and digest null. Otherwise the ByteString is shared with the
         * message; ByteString itself is immutable.
         */
        public Builder(Digest message) {
            super(message);
            if (message == null) return;
            this.algo = message.algo;
            this.digest = message.digest;
        }

        public Builder algo(DigestAlgorithm algo) {
            this.algo = algo;
            return this;
        }

        public Builder digest(ByteString digest) {
            this.digest = digest;
            return this;
        }

        @Override
        public Digest build() {
            return new Digest(this);
        }
    }
}
