/*
 * A Wire protobuf message that reports a threat found on the device. It carries the device and
 * client policy version, what was found (uri, hash, package, name, signatures), how it was
 * assessed and detected, and the response. It is built only through its Builder, and the
 * constructor copies every builder field, turning the two repeated fields into lists the message
 * holds. Equality and hashing cover all fourteen fields.
 */
package com.peltara.security.events;

import com.peltara.security.events.enums.DetectionSource;
import com.peltara.security.events.enums.Heuristic;
import com.peltara.security.events.enums.Response;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/** Wire message: a threat found on the device. */
public final class DetectionEvent extends Message {

    /**
     * Scalar fields are boxed or references, so any of them can be absent (null); nothing here
     * enforces a required field.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long event_id;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String device_guid;
    /**
     * The timestamp travels as a string, not a number; its format is set by whoever fills the
     * builder.
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String timestamp;
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long client_policy_version;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String event_guid;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String uri;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String hash;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String package_name;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String name;
    /**
     * This is a repeated field: on the wire each list element is its own entry under the same tag.
     */
    @ProtoField(tag = 10, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
    public final List<String> signatures;
    /**
     * Each assessment is a nested AssessmentMessage, so events with equal assessments compare and
     * hash as equal through that message's own equals and hashCode.
     */
    @ProtoField(tag = 11, label = Message.Label.REPEATED, messageType = AssessmentMessage.class)
    public final List<AssessmentMessage> assessments;
    @ProtoField(tag = 12, type = Message.Datatype.ENUM)
    public final Heuristic heuristic;
    @ProtoField(tag = 13, type = Message.Datatype.ENUM)
    public final DetectionSource detection_source;
    @ProtoField(tag = 14, type = Message.Datatype.ENUM)
    public final Response response;

    private DetectionEvent(Builder builder) {
        this.event_id = builder.event_id;
        this.device_guid = builder.device_guid;
        this.timestamp = builder.timestamp;
        this.client_policy_version = builder.client_policy_version;
        this.event_guid = builder.event_guid;
        this.uri = builder.uri;
        this.hash = builder.hash;
        this.package_name = builder.package_name;
        this.name = builder.name;
        // immutableCopyOf copies the builder's lists, so a list passed to the builder and changed
        // later does not alter the built event, and the event's lists cannot be modified.
        this.signatures = immutableCopyOf(builder.signatures);
        this.assessments = immutableCopyOf(builder.assessments);
        this.heuristic = builder.heuristic;
        this.detection_source = builder.detection_source;
        this.response = builder.response;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DetectionEvent)) return false;
        DetectionEvent o = (DetectionEvent) other;
        // Lists compare element by element in order, so the same signatures in a different order
        // make a different event.
        return equals(event_id, o.event_id)
                && equals(device_guid, o.device_guid)
                && equals(timestamp, o.timestamp)
                && equals(client_policy_version, o.client_policy_version)
                && equals(event_guid, o.event_guid)
                && equals(uri, o.uri)
                && equals(hash, o.hash)
                && equals(package_name, o.package_name)
                && equals(name, o.name)
                && equals(signatures, o.signatures)
                && equals(assessments, o.assessments)
                && equals(heuristic, o.heuristic)
                && equals(detection_source, o.detection_source)
                && equals(response, o.response);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field, with 0 meaning not yet computed. Each field
        // folds in as result*37 plus its own hash, taken as 0 when the field is null.
        int result = hashCode;
        if (result == 0) {
            result = result * 37 + (event_id != null ? event_id.hashCode() : 0);
            result = result * 37 + (device_guid != null ? device_guid.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (client_policy_version != null ? client_policy_version.hashCode() : 0);
            result = result * 37 + (event_guid != null ? event_guid.hashCode() : 0);
            result = result * 37 + (uri != null ? uri.hashCode() : 0);
            result = result * 37 + (hash != null ? hash.hashCode() : 0);
            result = result * 37 + (package_name != null ? package_name.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            // A null list counts as 1, which is the hash the List contract gives an empty list, so
            // null and empty lists add the same amount. With all nine fields before it null,
            // result is still 0 here, so an empty or null signatures list makes it 0*37+1 = 1, and
            // assessments then gives 1*37+1 = 38.
            result = result * 37 + (signatures != null ? signatures.hashCode() : 1);
            result = result * 37 + (assessments != null ? assessments.hashCode() : 1);
            result = result * 37 + (heuristic != null ? heuristic.hashCode() : 0);
            result = result * 37 + (detection_source != null ? detection_source.hashCode() : 0);
            result = result * 37 + (response != null ? response.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * The builder fields are public and mutable and can be set directly or through the chained
     * setters below; build reads them as they stand.
     */
    public static final class Builder extends Message.Builder<DetectionEvent> {
        public Long event_id;
        public String device_guid;
        public String timestamp;
        public Long client_policy_version;
        public String event_guid;
        public String uri;
        public String hash;
        public String package_name;
        public String name;
        public List<String> signatures;
        public List<AssessmentMessage> assessments;
        public Heuristic heuristic;
        public DetectionSource detection_source;
        public Response response;

        public Builder() {
        }

        public Builder(DetectionEvent message) {
            super(message);
            // A null message leaves every field unset.
            if (message == null) return;
            this.event_id = message.event_id;
            this.device_guid = message.device_guid;
            this.timestamp = message.timestamp;
            this.client_policy_version = message.client_policy_version;
            this.event_guid = message.event_guid;
            this.uri = message.uri;
            this.hash = message.hash;
            this.package_name = message.package_name;
            this.name = message.name;
            // copyOf gives the builder its own copy of each list, so editing it does not touch the
            // source message.
            this.signatures = copyOf(message.signatures);
            this.assessments = copyOf(message.assessments);
            this.heuristic = message.heuristic;
            this.detection_source = message.detection_source;
            this.response = message.response;
        }

        public Builder event_id(Long event_id) {
            this.event_id = event_id;
            return this;
        }

        public Builder device_guid(String device_guid) {
            this.device_guid = device_guid;
            return this;
        }

        public Builder timestamp(String timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder client_policy_version(Long client_policy_version) {
            this.client_policy_version = client_policy_version;
            return this;
        }

        public Builder event_guid(String event_guid) {
            this.event_guid = event_guid;
            return this;
        }

        public Builder uri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder hash(String hash) {
            this.hash = hash;
            return this;
        }

        public Builder package_name(String package_name) {
            this.package_name = package_name;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * The list is kept by reference until build, so changes made to it before build show up in
         * the event.
         */
        public Builder signatures(List<String> signatures) {
            this.signatures = signatures;
            return this;
        }

        public Builder assessments(List<AssessmentMessage> assessments) {
            this.assessments = assessments;
            return this;
        }

        public Builder heuristic(Heuristic heuristic) {
            this.heuristic = heuristic;
            return this;
        }

        public Builder detection_source(DetectionSource detection_source) {
            this.detection_source = detection_source;
            return this;
        }

        public Builder response(Response response) {
            this.response = response;
            return this;
        }

        /**
         * Every call builds a new event from the builder's current values, and the builder stays
         * usable.
         */
        @Override
        public DetectionEvent build() {
            return new DetectionEvent(this);
        }
    }
}
