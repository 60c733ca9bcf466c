/*
 * Carries one chain entry as two byte fields of type o.i_2 and a nullable Boolean, assembled
 * through the Builder, whose build() hands itself to the private constructor.
 * Builder(HostCertificate) copies each field back out, so an existing message can be turned into a
 * changed copy without touching the original.
 */
package com.peltara.bluffdale.messages.security;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Wire message: one certificate of a probed host's chain: its encoding, SPKI hash and whether it is a trusted root. */
public final class HostCertificate extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final o.i_2 encoded_certificate;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final o.i_2 spki_hash;
    /**
     * A null trusted means the flag was never set, which is not the same as false, so readers must
     * handle all three states.
     */
    @ProtoField(tag = 3, type = Message.Datatype.BOOL)
    public final Boolean trusted;

    private HostCertificate(Builder builder) {
        this.encoded_certificate = builder.encoded_certificate;
        this.spki_hash = builder.spki_hash;
        this.trusted = builder.trusted;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<HostCertificate> {
        public o.i_2 encoded_certificate;
        public o.i_2 spki_hash;
        public Boolean trusted;

        public Builder() {
        }

        /**
         * super(message) runs before this check, so a null message gives an empty builder instead
         * of a NullPointerException.
         */
        public Builder(HostCertificate message) {
            super(message);
            if (message == null) return;
            this.encoded_certificate = message.encoded_certificate;
            this.spki_hash = message.spki_hash;
            this.trusted = message.trusted;
        }

        public Builder encoded_certificate(o.i_2 encoded_certificate) {
            this.encoded_certificate = encoded_certificate;
            return this;
        }

        public Builder spki_hash(o.i_2 spki_hash) {
            this.spki_hash = spki_hash;
            return this;
        }

        public Builder trusted(Boolean trusted) {
            this.trusted = trusted;
            return this;
        }

        @Override
        public HostCertificate build() {
            return new HostCertificate(this);
        }
    }
}
