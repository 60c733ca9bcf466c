/*
 * Reports a remediation as an immutable Wire message of three strings, a device id, an event id
 * and a time, set through the nested Builder.
 */
package com.peltara.bluffdale.messages.security;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Wire message: a man-in-the-middle threat that cleared. */
public final class AnomalousTLSRemediationEvent extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String device_guid;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String event_guid;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String timestamp;

    /**
     * All three fields are strings assigned as references. None is required, so build() works on
     * an empty builder and leaves them null.
     */
    private AnomalousTLSRemediationEvent(Builder builder) {
        this.device_guid = builder.device_guid;
        this.event_guid = builder.event_guid;
        this.timestamp = builder.timestamp;
        setBuilder(builder);
    }

    /**
     * There is no equals or hashCode override and no copy constructor; equality and hashing come
     * from Message.
     */
    public static final class Builder extends Message.Builder<AnomalousTLSRemediationEvent> {
        public String device_guid;
        public String event_guid;
        public String timestamp;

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

        @Override
        public AnomalousTLSRemediationEvent build() {
            return new AnomalousTLSRemediationEvent(this);
        }
    }
}
