package com.peltara.bluffdale.enums;

import com.squareup.wire.ProtoEnum;

/** Enum of the SDK's bluffdale protocol (Wire 1.x style: a ProtoEnum with its wire value). */
public enum MiTMThreatState implements ProtoEnum {
    ACTIVE(0),
    CLEARED(1);

    private final int value;

    MiTMThreatState(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
