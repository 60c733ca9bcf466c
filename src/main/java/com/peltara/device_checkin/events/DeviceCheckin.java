/*
 * One check-in record with the device GUID under tag 1 and the client time in milliseconds under
 * tag 2. It is built through a Builder and compared by both fields.
 */
package com.peltara.device_checkin.events;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Wire message: one device check-in, sent on the device_checkin channel. */
public final class DeviceCheckin extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String device_guid;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long client_timestamp;

    private DeviceCheckin(Builder builder) {
        this.device_guid = builder.device_guid;
        this.client_timestamp = builder.client_timestamp;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DeviceCheckin)) return false;
        DeviceCheckin o = (DeviceCheckin) other;
        // Both fields must match; Wire's helper treats two nulls as equal.
        return equals(device_guid, o.device_guid) && equals(client_timestamp, o.client_timestamp);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = device_guid != null ? device_guid.hashCode() : 0;
            // The hash folds the two fields as guid hash × 37 + timestamp hash; with a null GUID
            // and timestamp 5L, Long's hash is 5, giving 0 × 37 + 5 = 5.
            result = result * 37 + (client_timestamp != null ? client_timestamp.hashCode() : 0);
            // The value is cached in the base class's field, and a result of 0 is recomputed on
            // every call.
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DeviceCheckin> {
        public String device_guid;
        public Long client_timestamp;

        public Builder device_guid(String device_guid) {
            this.device_guid = device_guid;
            return this;
        }

        public Builder client_timestamp(Long client_timestamp) {
            this.client_timestamp = client_timestamp;
            return this;
        }

        @Override
        public DeviceCheckin build() {
            return new DeviceCheckin(this);
        }
    }
}
