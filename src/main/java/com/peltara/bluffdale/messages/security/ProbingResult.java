/*
 * Holds one probe's endpoint, resolved address, nested TLS parameters and an ordered list of
 * HostCertificate messages. Fields are set on the Builder, and build() passes it to the private
 * constructor, which freezes the certificate list. Builder(ProbingResult) copies a result back
 * into a builder with its own list, so a chain can be extended without touching the original.
 */
package com.peltara.bluffdale.messages.security;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/** Wire message: one probe of an endpoint: the URL, the address it resolved to, the negotiated TLS parameters and the certificate chain. */
public final class ProbingResult extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String endpoint;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String resolved_ip_address;
    /**
     * This untyped tag is an embedded TLSProtocolParameters message, and a null value leaves it
     * out of the encoding.
     */
    @ProtoField(tag = 3)
    public final TLSProtocolParameters negotiated_tls_parameters;
    /**
     * A List keeps insertion order, so the chain reads back in the order the builder was given it.
     */
    @ProtoField(tag = 4, label = Message.Label.REPEATED)
    public final List<HostCertificate> certificate_chain;

    private ProbingResult(Builder builder) {
        this.endpoint = builder.endpoint;
        this.resolved_ip_address = builder.resolved_ip_address;
        this.negotiated_tls_parameters = builder.negotiated_tls_parameters;
        this.certificate_chain = immutableCopyOf(builder.certificate_chain);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<ProbingResult> {
        public String endpoint;
        public String resolved_ip_address;
        public TLSProtocolParameters negotiated_tls_parameters;
        public List<HostCertificate> certificate_chain;

        public Builder() {
        }

        public Builder(ProbingResult message) {
            super(message);
            if (message == null) return;
            this.endpoint = message.endpoint;
            this.resolved_ip_address = message.resolved_ip_address;
            this.negotiated_tls_parameters = message.negotiated_tls_parameters;
            this.certificate_chain = copyOf(message.certificate_chain);
        }

        public Builder endpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public Builder resolved_ip_address(String resolved_ip_address) {
            this.resolved_ip_address = resolved_ip_address;
            return this;
        }

        public Builder negotiated_tls_parameters(TLSProtocolParameters negotiated_tls_parameters) {
            this.negotiated_tls_parameters = negotiated_tls_parameters;
            return this;
        }

        public Builder certificate_chain(List<HostCertificate> certificate_chain) {
            // A list holding a null certificate is rejected when set. A null list is allowed and
            // leaves the field unset.
            this.certificate_chain = checkForNulls(certificate_chain);
            return this;
        }

        @Override
        public ProbingResult build() {
            return new ProbingResult(this);
        }
    }
}
