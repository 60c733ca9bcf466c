/*
 * Holds a proxy's address, port and protocol string, built through the Builder, whose build() runs
 * the private constructor. Builder(ProxyConfiguration) copies a message back for edits, and
 * NetworkContext embeds the built result as its proxy_config.
 */
package com.peltara.bluffdale.messages.security;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Wire message: a network's HTTP proxy. */
public final class ProxyConfiguration extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String address;
    /**
     * This is uint32 on the wire, held in a Java Integer. Any TCP port up to 65535 fits, and a
     * null port means it was never set.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer port;
    /**
     * Free text with no set of allowed protocols enforced here, so equals compares it as an exact
     * string.
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String protocol;

    private ProxyConfiguration(Builder builder) {
        this.address = builder.address;
        this.port = builder.port;
        this.protocol = builder.protocol;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<ProxyConfiguration> {
        public String address;
        public Integer port;
        public String protocol;

        public Builder() {
        }

        public Builder(ProxyConfiguration message) {
            super(message);
            if (message == null) return;
            this.address = message.address;
            this.port = message.port;
            this.protocol = message.protocol;
        }

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder port(Integer port) {
            this.port = port;
            return this;
        }

        public Builder protocol(String protocol) {
            this.protocol = protocol;
            return this;
        }

        @Override
        public ProxyConfiguration build() {
            return new ProxyConfiguration(this);
        }
    }
}
