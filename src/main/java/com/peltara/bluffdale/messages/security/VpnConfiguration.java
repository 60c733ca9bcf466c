/*
 * Wraps a single optional string, the VPN's local address, in a Wire message built through its
 * Builder, which can start empty or from an existing message.
 */
package com.peltara.bluffdale.messages.security;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Wire message: an active VPN's local address. */
public final class VpnConfiguration extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String local_address;

    private VpnConfiguration(Builder builder) {
        this.local_address = builder.local_address;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<VpnConfiguration> {
        public String local_address;

        public Builder() {
        }

        /**
         * A null message leaves local_address null; otherwise the builder starts with the
         * message's address, so changing it and calling build() yields an edited copy.
         */
        public Builder(VpnConfiguration message) {
            super(message);
            if (message == null) return;
            this.local_address = message.local_address;
        }

        public Builder local_address(String local_address) {
            this.local_address = local_address;
            return this;
        }

        @Override
        public VpnConfiguration build() {
            return new VpnConfiguration(this);
        }
    }
}
