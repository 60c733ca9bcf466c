/*
 * A Wire protobuf message that pairs a threat classification with a count, both optional and set
 * through the Builder. Equality and hashing use just these two fields.
 */
package com.peltara.security.events;

import com.peltara.security.events.enums.Classification;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Wire message: how many threats of one classification a scan found. */
public final class ClassificationCount extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.ENUM)
    public final Classification classification;
    /**
     * The count is an int64 on the wire and a boxed Long here, so an unset count is null rather
     * than 0.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long count;

    private ClassificationCount(Builder builder) {
        this.classification = builder.classification;
        this.count = builder.count;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClassificationCount)) return false;
        ClassificationCount o = (ClassificationCount) other;
        return equals(classification, o.classification)
                && equals(count, o.count);
    }

    @Override
    public int hashCode() {
        // The hash is cached, with 0 meaning not yet computed. Classification null and count 2
        // give 0*37+0 = 0, then 0*37+2 = 2.
        int result = hashCode;
        if (result == 0) {
            result = result * 37 + (classification != null ? classification.hashCode() : 0);
            result = result * 37 + (count != null ? count.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ClassificationCount> {
        public Classification classification;
        public Long count;

        public Builder() {
        }

        public Builder(ClassificationCount message) {
            super(message);
            // With null the builder starts empty; otherwise it starts from the message's two
            // values, ready to be changed and rebuilt.
            if (message == null) return;
            this.classification = message.classification;
            this.count = message.count;
        }

        public Builder classification(Classification classification) {
            this.classification = classification;
            return this;
        }

        public Builder count(Long count) {
            this.count = count;
            return this;
        }

        /**
         * Each build returns a new message with final fields, and the builder can still be changed
         * afterwards.
         */
        @Override
        public ClassificationCount build() {
            return new ClassificationCount(this);
        }
    }
}
