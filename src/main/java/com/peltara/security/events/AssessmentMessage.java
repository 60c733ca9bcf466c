/*
 * A Wire protobuf message for a single assessment: an id, a severity and a classification, each
 * optional. Instances come only from the Builder, whose fields are read once at build. Equality
 * and hashing cover these three fields.
 */
package com.peltara.security.events;

import com.peltara.security.events.enums.Classification;
import com.peltara.security.events.enums.Severity;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Wire message: one assessment of a detected threat. */
public final class AssessmentMessage extends Message {

    /**
     * Tag numbers identify the fields on the wire; changing one breaks the reading of messages
     * already encoded.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long assessment_id;
    @ProtoField(tag = 2, type = Message.Datatype.ENUM)
    public final Severity severity;
    @ProtoField(tag = 3, type = Message.Datatype.ENUM)
    public final Classification classification;

    private AssessmentMessage(Builder builder) {
        this.assessment_id = builder.assessment_id;
        this.severity = builder.severity;
        this.classification = builder.classification;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AssessmentMessage)) return false;
        AssessmentMessage o = (AssessmentMessage) other;
        // Message.equals is null-safe, so two messages that leave the same field null compare
        // equal.
        return equals(assessment_id, o.assessment_id)
                && equals(severity, o.severity)
                && equals(classification, o.classification);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed.
        // With assessment_id 5 and the rest null: 0*37+5 = 5, then 5*37 = 185, then 185*37 = 6845.
        // A message with every field null hashes to 0 and is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = result * 37 + (assessment_id != null ? assessment_id.hashCode() : 0);
            result = result * 37 + (severity != null ? severity.hashCode() : 0);
            result = result * 37 + (classification != null ? classification.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AssessmentMessage> {
        public Long assessment_id;
        public Severity severity;
        public Classification classification;

        public Builder() {
        }

        public Builder(AssessmentMessage message) {
            super(message);
            // A null message gives an empty builder.
            if (message == null) return;
            this.assessment_id = message.assessment_id;
            this.severity = message.severity;
            this.classification = message.classification;
        }

        public Builder assessment_id(Long assessment_id) {
            this.assessment_id = assessment_id;
            return this;
        }

        public Builder severity(Severity severity) {
            this.severity = severity;
            return this;
        }

        public Builder classification(Classification classification) {
            this.classification = classification;
            return this;
        }

        @Override
        public AssessmentMessage build() {
            return new AssessmentMessage(this);
        }
    }
}
