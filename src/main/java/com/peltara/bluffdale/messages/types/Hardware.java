/*
 * Groups the device's maker, model, CPU count, RAM, board and display into a Wire message. A
 * Builder gathers the six optional fields, and build() passes it to the private constructor; the
 * display is a nested Display message set whole through display(...).
 */
package com.peltara.bluffdale.messages.types;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** Wire message: The device's hardware as the device data report sends it. */
public final class Hardware extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String manufacturer;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String model;
    /**
     * cpus is a 32-bit and ram a 64-bit integer, both boxed so that null can mean unset; nothing
     * here fixes the unit of ram.
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer cpus;
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long ram;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String board;
    /**
     * The nested Display is stored by reference; since a built Display's fields are final, one
     * Display can be shared between several Hardware messages.
     */
    @ProtoField(tag = 6)
    public final Display display;

    private Hardware(Builder builder) {
        this.manufacturer = builder.manufacturer;
        this.model = builder.model;
        this.cpus = builder.cpus;
        this.ram = builder.ram;
        this.board = builder.board;
        this.display = builder.display;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<Hardware> {
        public String manufacturer;
        public String model;
        public Integer cpus;
        public Long ram;
        public String board;
        public Display display;

        public Builder manufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public Builder model(String model) {
            this.model = model;
            return this;
        }

        public Builder cpus(Integer cpus) {
            this.cpus = cpus;
            return this;
        }

        public Builder ram(Long ram) {
            this.ram = ram;
            return this;
        }

        public Builder board(String board) {
            this.board = board;
            return this;
        }

        public Builder display(Display display) {
            this.display = display;
            return this;
        }

        @Override
        public Hardware build() {
            return new Hardware(this);
        }
    }
}
