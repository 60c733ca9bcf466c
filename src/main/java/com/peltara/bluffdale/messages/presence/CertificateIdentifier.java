/*
 * Pairs two digests of one certificate in an immutable message. The Builder sets either digest or
 * both, and build() copies them into final fields and keeps any unknown fields. Two identifiers
 * are equal only when both digests match, and two unset digests count as matching.
 */
package com.peltara.bluffdale.messages.presence;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

/** Wire message: one signing certificate, by the SHA-1 of its public key and of its signature. */
public final class CertificateIdentifier extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString public_key_sha1;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString signature_sha1;

    private CertificateIdentifier(Builder builder) {
        this.public_key_sha1 = builder.public_key_sha1;
        this.signature_sha1 = builder.signature_sha1;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CertificateIdentifier)) return false;
        CertificateIdentifier o = (CertificateIdentifier) other;
        // ByteString compares by content, so digests with the same bytes match even when they are
        // different instances.
        return equals(public_key_sha1, o.public_key_sha1)
                && equals(signature_sha1, o.signature_sha1);
    }

    @Override
    public int hashCode() {
        // Worked example: with both digests null, result is 0*37+0 = 0, then 0*37+0 = 0 again.
        // Because 0 also means not yet cached, this hash is recomputed on each call instead of
        // being stored.
        int result = hashCode;
        if (result == 0) {
            result = 0;
            result = result * 37 + (public_key_sha1 != null ? public_key_sha1.hashCode() : 0);
            result = result * 37 + (signature_sha1 != null ? signature_sha1.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CertificateIdentifier> {
        public ByteString public_key_sha1;
        public ByteString signature_sha1;

        public Builder() {
        }

        public Builder(CertificateIdentifier message) {
            super(message);
            if (message == null) return;
            this.public_key_sha1 = message.public_key_sha1;
            this.signature_sha1 = message.signature_sha1;
        }

        /**
         * No check is made on the length of the digest bytes.
         */
        public Builder public_key_sha1(ByteString public_key_sha1) {
            this.public_key_sha1 = public_key_sha1;
            return this;
        }

        public Builder signature_sha1(ByteString signature_sha1) {
            this.signature_sha1 = signature_sha1;
            return this;
        }

        @Override
        public CertificateIdentifier build() {
            return new CertificateIdentifier(this);
        }
    }
}
