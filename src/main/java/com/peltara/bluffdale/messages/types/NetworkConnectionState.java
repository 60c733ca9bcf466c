/*
 * Reports the outcome of probing the current network in a Wire message: the probe results, what
 * triggered the probe, the anomalous properties and threat states found, and the threat id,
 * assessment id, client response, policy version and network context. Callers fill a Builder
 * through chained setters, and build() passes it to the private constructor, which takes the three
 * repeated fields through immutableCopyOf and assigns the six others directly. Only a no-argument
 * Builder exists, so a new builder cannot start from an existing message.
 */
package com.peltara.bluffdale.messages.types;

import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.bluffdale.enums.MiTMThreatState;
import com.peltara.bluffdale.enums.ProbingTrigger;
import com.peltara.bluffdale.enums.Response;
import com.peltara.bluffdale.messages.security.NetworkContext;
import com.peltara.bluffdale.messages.security.ProbingResult;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/** Wire message: the state of the current network connection after a probe. */
public final class NetworkConnectionState extends Message {

    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<ProbingResult> probing_results;
    /**
     * trigger holds one enum value, while anomalous_properties and threat_state at tags 3 and 4
     * are repeated, so a single probe can report several of each.
     */
    @ProtoField(tag = 2, type = Message.Datatype.ENUM)
    public final ProbingTrigger trigger;
    @ProtoField(tag = 3, type = Message.Datatype.ENUM, label = Message.Label.REPEATED)
    public final List<AnomalousProperties> anomalous_properties;
    @ProtoField(tag = 4, type = Message.Datatype.ENUM, label = Message.Label.REPEATED)
    public final List<MiTMThreatState> threat_state;
    /**
     * threat_guid is a free-form string and assessment_id a 64-bit Long; both are null when not
     * set, and nothing here ties one to the other.
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String threat_guid;
    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long assessment_id;
    @ProtoField(tag = 7, type = Message.Datatype.ENUM)
    public final Response client_response;
    /**
     * client_policy_version is a 64-bit integer, so a policy version is sent as a number rather
     * than as a string like the versions in Client.
     */
    @ProtoField(tag = 8, type = Message.Datatype.INT64)
    public final Long client_policy_version;
    @ProtoField(tag = 9)
    public final NetworkContext network_context;

    private NetworkConnectionState(Builder builder) {
        // The three repeated fields go through immutableCopyOf, while the six single-valued
        // fields, including the nested NetworkContext, are assigned as they are.
        this.probing_results = immutableCopyOf(builder.probing_results);
        this.trigger = builder.trigger;
        this.anomalous_properties = immutableCopyOf(builder.anomalous_properties);
        this.threat_state = immutableCopyOf(builder.threat_state);
        this.threat_guid = builder.threat_guid;
        this.assessment_id = builder.assessment_id;
        this.client_response = builder.client_response;
        this.client_policy_version = builder.client_policy_version;
        this.network_context = builder.network_context;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<NetworkConnectionState> {
        public List<ProbingResult> probing_results;
        public ProbingTrigger trigger;
        public List<AnomalousProperties> anomalous_properties;
        public List<MiTMThreatState> threat_state;
        public String threat_guid;
        public Long assessment_id;
        public Response client_response;
        public Long client_policy_version;
        public NetworkContext network_context;

        public Builder probing_results(List<ProbingResult> probing_results) {
            this.probing_results = checkForNulls(probing_results);
            return this;
        }

        public Builder trigger(ProbingTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        /**
         * Like the other repeated setters, this one passes the list through checkForNulls and
         * stores what that returns; immutableCopyOf is applied only at build().
         */
        public Builder anomalous_properties(List<AnomalousProperties> anomalous_properties) {
            this.anomalous_properties = checkForNulls(anomalous_properties);
            return this;
        }

        public Builder threat_state(List<MiTMThreatState> threat_state) {
            this.threat_state = checkForNulls(threat_state);
            return this;
        }

        public Builder threat_guid(String threat_guid) {
            this.threat_guid = threat_guid;
            return this;
        }

        public Builder assessment_id(Long assessment_id) {
            this.assessment_id = assessment_id;
            return this;
        }

        public Builder client_response(Response client_response) {
            this.client_response = client_response;
            return this;
        }

        public Builder client_policy_version(Long client_policy_version) {
            this.client_policy_version = client_policy_version;
            return this;
        }

        public Builder network_context(NetworkContext network_context) {
            this.network_context = network_context;
            return this;
        }

        @Override
        public NetworkConnectionState build() {
            return new NetworkConnectionState(this);
        }
    }
}
