/*
 * A Wire protobuf message that records the response taken to a detected threat. It carries event
 * and device ids, time, policy version, uri and package, plus its assessments and the response.
 * Unlike DetectionEvent it has no hash, name, signatures, heuristic or detection source. Its tags
 * from package_name on are numbered differently, so the two messages' encodings are not
 * interchangeable.
 */
package com.peltara.security.events;

import com.peltara.security.events.enums.Response;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/** Wire message: the response taken to a detected threat. */
public final class ResponseEvent extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long event_id;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String device_guid;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String timestamp;
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long client_policy_version;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String event_guid;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String uri;
    /**
     * This is tag 7 here, where DetectionEvent uses 8 for the field of the same name.
     */
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String package_name;
    /**
     * The repeated nested assessments are compared and hashed through AssessmentMessage.
     */
    @ProtoField(tag = 8, label = Message.Label.REPEATED, messageType = AssessmentMessage.class)
    public final List<AssessmentMessage> assessments;
    @ProtoField(tag = 9, type = Message.Datatype.ENUM)
    public final Response response;

    private ResponseEvent(Builder builder) {
        this.event_id = builder.event_id;
        this.device_guid = builder.device_guid;
        this.timestamp = builder.timestamp;
        this.client_policy_version = builder.client_policy_version;
        this.event_guid = builder.event_guid;
        this.uri = builder.uri;
        this.package_name = builder.package_name;
        // This is the only repeated field and the only one copied into an immutable list at build;
        // the others are immutable values taken as they stand.
        this.assessments = immutableCopyOf(builder.assessments);
        this.response = builder.response;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ResponseEvent)) return false;
        ResponseEvent o = (ResponseEvent) other;
        // This is a null-safe comparison of all nine fields, and the list compares in order.
        return equals(event_id, o.event_id)
                && equals(device_guid, o.device_guid)
                && equals(timestamp, o.timestamp)
                && equals(client_policy_version, o.client_policy_version)
                && equals(event_guid, o.event_guid)
                && equals(uri, o.uri)
                && equals(package_name, o.package_name)
                && equals(assessments, o.assessments)
                && equals(response, o.response);
    }

    @Override
    public int hashCode() {
        // The hash is cached, with 0 meaning not yet computed. Each field adds result*37 plus its
        // hash, or 0 for null.
        int result = hashCode;
        if (result == 0) {
            result = result * 37 + (event_id != null ? event_id.hashCode() : 0);
            result = result * 37 + (device_guid != null ? device_guid.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (client_policy_version != null ? client_policy_version.hashCode() : 0);
            result = result * 37 + (event_guid != null ? event_guid.hashCode() : 0);
            result = result * 37 + (uri != null ? uri.hashCode() : 0);
            result = result * 37 + (package_name != null ? package_name.hashCode() : 0);
            // A null list adds 1, as an empty list's hash does under the List contract. With only
            // response set and every earlier field null, result is 0 until here, 1 after this
            // line, and 37 plus the response's hash after the next.
            result = result * 37 + (assessments != null ? assessments.hashCode() : 1);
            result = result * 37 + (response != null ? response.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * The builder fields are public and mutable, set directly or by the chained setters, and read
     * by build as they are.
     */
    public static final class Builder extends Message.Builder<ResponseEvent> {
        public Long event_id;
        public String device_guid;
        public String timestamp;
        public Long client_policy_version;
        public String event_guid;
        public String uri;
        public String package_name;
        public List<AssessmentMessage> assessments;
        public Response response;

        public Builder() {
        }

        public Builder(ResponseEvent message) {
            super(message);
            // A null message gives an empty builder.
            if (message == null) return;
            this.event_id = message.event_id;
            this.device_guid = message.device_guid;
            this.timestamp = message.timestamp;
            this.client_policy_version = message.client_policy_version;
            this.event_guid = message.event_guid;
            this.uri = message.uri;
            this.package_name = message.package_name;
            // This makes a fresh copy of the list, so changing the builder's list leaves the
            // source message as it was.
            this.assessments = copyOf(message.assessments);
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

        public Builder package_name(String package_name) {
            this.package_name = package_name;
            return this;
        }

        /**
         * The list is stored by reference and copied only in build, so edits made to it before
         * then are included.
         */
        public Builder assessments(List<AssessmentMessage> assessments) {
            this.assessments = assessments;
            return this;
        }

        public Builder response(Response response) {
            this.response = response;
            return this;
        }

        /**
         * Each call returns a new event from the current builder values.
         */
        @Override
        public ResponseEvent build() {
            return new ResponseEvent(this);
        }
    }
}
