package com.peltara.bluffdale.enums;

import com.squareup.wire.ProtoEnum;

/** Enum of the SDK's bluffdale protocol (Wire 1.x style: a ProtoEnum with its wire value). */
public enum ProbingTrigger implements ProtoEnum {
    PERIODIC_CHECK(0),
    NETWORK_CHANGED(1),
    DEVICE_CONFIG_UPDATE(2);

    private final int value;

    ProbingTrigger(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
