/*
 * Outer telemetry message holding one nested RiskyConfigAndroid under tag 1. Callers fill the
 * Builder and call build(), which copies the builder's field into the final field; a field never
 * set stays null.
 */
package com.peltara.bluffdale.messages.types;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Wire message: the device's risky settings, sent as telemetry. */
public final class RiskyConfig extends Message {

    /**
     * Tag 1, not the field name, identifies this value in the encoded bytes, so renumbering it
     * breaks reading data written earlier.
     */
    @ProtoField(tag = 1)
    public final RiskyConfigAndroid risky_config_android;

    private RiskyConfig(Builder builder) {
        this.risky_config_android = builder.risky_config_android;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<RiskyConfig> {
        public RiskyConfigAndroid risky_config_android;

        public Builder risky_config_android(RiskyConfigAndroid risky_config_android) {
            this.risky_config_android = risky_config_android;
            return this;
        }

        @Override
        public RiskyConfig build() {
            return new RiskyConfig(this);
        }
    }
}
