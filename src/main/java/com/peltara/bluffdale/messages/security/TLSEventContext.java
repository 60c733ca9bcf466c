/*
 * Holds the probe results and the network context of one TLS event as an immutable Wire message.
 * Callers fill a Builder through its chained setters, then build() passes the builder to the
 * private constructor, which copies each field across. The builder has only a no-argument
 * constructor, so an existing message cannot seed a new builder here.
 */
package com.peltara.bluffdale.messages.security;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/** Wire message: the probing results and network of a TLS threat event. */
public final class TLSEventContext extends Message {

    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<ProbingResult> probing_results;
    @ProtoField(tag = 2)
    public final NetworkContext network_context;

    private TLSEventContext(Builder builder) {
        // The repeated field is taken through immutableCopyOf while network_context is assigned as
        // is; both hold whatever the setters last stored on the builder.
        this.probing_results = immutableCopyOf(builder.probing_results);
        this.network_context = builder.network_context;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<TLSEventContext> {
        public List<ProbingResult> probing_results;
        public NetworkContext network_context;

        public Builder probing_results(List<ProbingResult> probing_results) {
            this.probing_results = checkForNulls(probing_results);
            return this;
        }

        public Builder network_context(NetworkContext network_context) {
            this.network_context = network_context;
            return this;
        }

        @Override
        public TLSEventContext build() {
            return new TLSEventContext(this);
        }
    }
}
