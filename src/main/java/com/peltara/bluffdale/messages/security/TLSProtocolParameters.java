/*
 * Carries the negotiated TLS version and cipher suite as two optional strings in a Wire message. A
 * Builder collects them, either empty or seeded from an existing message, and build() hands it to
 * the private constructor, which copies both fields.
 */
package com.peltara.bluffdale.messages.security;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Wire message: the TLS version and cipher suite a probe negotiated. */
public final class TLSProtocolParameters extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String version;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String cipher_suite;

    private TLSProtocolParameters(Builder builder) {
        this.version = builder.version;
        this.cipher_suite = builder.cipher_suite;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<TLSProtocolParameters> {
        public String version;
        public String cipher_suite;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing message so one field can be changed and the message
         * rebuilt; passing null returns right after super(message) and leaves both fields null, as
         * the empty constructor does.
         */
        public Builder(TLSProtocolParameters message) {
            super(message);
            if (message == null) return;
            this.version = message.version;
            this.cipher_suite = message.cipher_suite;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        public Builder cipher_suite(String cipher_suite) {
            this.cipher_suite = cipher_suite;
            return this;
        }

        @Override
        public TLSProtocolParameters build() {
            return new TLSProtocolParameters(this);
        }
    }
}
