/*
 * Bundles the device's cellular details into a Wire message: three enums for network type, phone
 * type and SIM state, and six optional strings for the carrier, country and identifiers. Callers
 * set fields on the Builder through chained setters, and build() passes it to the private
 * constructor, which copies all nine fields. Only a no-argument Builder exists, so an existing
 * message cannot seed a new builder.
 */
package com.peltara.bluffdale.messages.types;

import com.peltara.bluffdale.enums.NetworkType;
import com.peltara.bluffdale.enums.PhoneType;
import com.peltara.bluffdale.enums.SimState;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Wire message: The device's cellular network, SIM and carrier. */
public final class Celldata extends Message {

    /**
     * The three enum fields use types from another package; a null one means the value was never
     * set and is left out when encoded.
     */
    @ProtoField(tag = 1, type = Message.Datatype.ENUM)
    public final NetworkType network_type;
    @ProtoField(tag = 2, type = Message.Datatype.ENUM)
    public final PhoneType phone_type;
    @ProtoField(tag = 3, type = Message.Datatype.ENUM)
    public final SimState sim_state;
    /**
     * All six string fields are optional and stored as passed, so an empty string and null stay
     * different: the first is encoded, the second is not.
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String carrier_name;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String carrier_num;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String country;
    /**
     * imei, phone_number and subscriber_id are plain strings with no format check here, so any
     * value the caller passes is carried as is.
     */
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String imei;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String phone_number;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String subscriber_id;

    private Celldata(Builder builder) {
        this.network_type = builder.network_type;
        this.phone_type = builder.phone_type;
        this.sim_state = builder.sim_state;
        this.carrier_name = builder.carrier_name;
        this.carrier_num = builder.carrier_num;
        this.country = builder.country;
        this.imei = builder.imei;
        this.phone_number = builder.phone_number;
        this.subscriber_id = builder.subscriber_id;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<Celldata> {
        public NetworkType network_type;
        public PhoneType phone_type;
        public SimState sim_state;
        public String carrier_name;
        public String carrier_num;
        public String country;
        public String imei;
        public String phone_number;
        public String subscriber_id;

        /**
         * Each setter stores its argument and returns the same builder, so calls chain, and a
         * later call for one field overwrites an earlier one.
         */
        public Builder network_type(NetworkType network_type) {
            this.network_type = network_type;
            return this;
        }

        public Builder phone_type(PhoneType phone_type) {
            this.phone_type = phone_type;
            return this;
        }

        public Builder sim_state(SimState sim_state) {
            this.sim_state = sim_state;
            return this;
        }

        public Builder carrier_name(String carrier_name) {
            this.carrier_name = carrier_name;
            return this;
        }

        public Builder carrier_num(String carrier_num) {
            this.carrier_num = carrier_num;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder imei(String imei) {
            this.imei = imei;
            return this;
        }

        public Builder phone_number(String phone_number) {
            this.phone_number = phone_number;
            return this;
        }

        public Builder subscriber_id(String subscriber_id) {
            this.subscriber_id = subscriber_id;
            return this;
        }

        @Override
        public Celldata build() {
            return new Celldata(this);
        }
    }
}
