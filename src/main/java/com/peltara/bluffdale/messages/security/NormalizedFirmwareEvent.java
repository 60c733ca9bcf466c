/*
 * Carries the id, guid and timestamp of a resolved firmware event as an immutable message built
 * through the Builder, whose build() runs the private constructor.
 * Builder(NormalizedFirmwareEvent) copies each field back for edits. equals compares all three
 * fields null-safely, and hashCode mixes them in declaration order and caches the result on the
 * base Message.
 */
package com.peltara.bluffdale.messages.security;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Wire message: a firmware anomaly that is no longer seen: the event guid it resolves, with event id 0 covering every threat of that guid. */
public final class NormalizedFirmwareEvent extends Message {

    /**
     * INT64 maps to Long. A null event_id is unset and differs from 0L under equals, so the
     * guid-wide meaning of id 0 applies only when 0 is set explicitly.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long event_id;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String event_guid;
    /**
     * Kept as text with no format enforced here, so two events that differ only in how the
     * timestamp is written are unequal.
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String timestamp;

    private NormalizedFirmwareEvent(Builder builder) {
        this.event_id = builder.event_id;
        this.event_guid = builder.event_guid;
        this.timestamp = builder.timestamp;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof NormalizedFirmwareEvent)) return false;
        NormalizedFirmwareEvent o = (NormalizedFirmwareEvent) other;
        return equals(event_id, o.event_id)
                && equals(event_guid, o.event_guid)
                && equals(timestamp, o.timestamp);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = 0;
            // Long.hashCode folds the high and low 32 bits together, so ids 1 and 4294967296 both
            // contribute 1 here, and only equals tells such events apart.
            result = result * 37 + (event_id != null ? event_id.hashCode() : 0);
            result = result * 37 + (event_guid != null ? event_guid.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<NormalizedFirmwareEvent> {
        public Long event_id;
        public String event_guid;
        public String timestamp;

        public Builder() {
        }

        public Builder(NormalizedFirmwareEvent message) {
            super(message);
            if (message == null) return;
            this.event_id = message.event_id;
            this.event_guid = message.event_guid;
            this.timestamp = message.timestamp;
        }

        public Builder event_id(Long event_id) {
            this.event_id = event_id;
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
        public NormalizedFirmwareEvent build() {
            return new NormalizedFirmwareEvent(this);
        }
    }
}
