package com.peltara.bluffdale.enums;

import com.squareup.wire.ProtoEnum;

/** Enum of the SDK's bluffdale protocol (Wire 1.x style: a ProtoEnum with its wire value). */
public enum SimState implements ProtoEnum {
    SIM_STATE_UNKNOWN(0),
    SIM_STATE_ABSENT(1),
    SIM_STATE_PIN_REQUIRED(2),
    SIM_STATE_PUK_REQUIRED(3),
    SIM_STATE_NETWORK_LOCKED(4),
    SIM_STATE_READY(5);

    private final int value;

    SimState(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
