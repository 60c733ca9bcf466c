/*
 * Carries one detection on a device as an immutable Wire message made of device and event ids, a
 * time, the threat classes found and a TLSEventContext with details, assembled through the nested
 * Builder.
 */
package com.peltara.bluffdale.messages.security;

import com.peltara.bluffdale.enums.ThreatClass;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/** Wire message: a man-in-the-middle (anomalous TLS) detection on a network. */
public final class AnomalousTLSDetectionEvent extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String device_guid;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String event_guid;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String timestamp;
    /**
     * The setter passes this list through checkForNulls and the constructor through
     * immutableCopyOf; neither step sorts it or removes duplicates.
     */
    @ProtoField(tag = 4, type = Message.Datatype.ENUM, label = Message.Label.REPEATED)
    public final List<ThreatClass> threat_classes;
    @ProtoField(tag = 5)
    public final TLSEventContext context;

    /**
     * Unlike the firmware event, this class overrides neither equals nor hashCode, so both come
     * from Message.
     */
    private AnomalousTLSDetectionEvent(Builder builder) {
        this.device_guid = builder.device_guid;
        this.event_guid = builder.event_guid;
        this.timestamp = builder.timestamp;
        this.threat_classes = immutableCopyOf(builder.threat_classes);
        this.context = builder.context;
        setBuilder(builder);
    }

    /**
     * Builder has only the implicit no-arg constructor, so every builder starts empty and each
     * field must be set one by one.
     */
    public static final class Builder extends Message.Builder<AnomalousTLSDetectionEvent> {
        public String device_guid;
        public String event_guid;
        public String timestamp;
        public List<ThreatClass> threat_classes;
        public TLSEventContext context;

        public Builder device_guid(String device_guid) {
            this.device_guid = device_guid;
            return this;
        }

        public Builder event_guid(String event_guid) {
            this.event_guid = event_guid;
            return this;
        }

        public Builder timestamp(String timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder threat_classes(List<ThreatClass> threat_classes) {
            this.threat_classes = checkForNulls(threat_classes);
            return this;
        }

        /**
         * context is stored by reference, and the built event keeps that same reference.
         */
        public Builder context(TLSEventContext context) {
            this.context = context;
            return this;
        }

        @Override
        public AnomalousTLSDetectionEvent build() {
            return new AnomalousTLSDetectionEvent(this);
        }
    }
}
