package com.peltara.bluffdale.enums;

import com.squareup.wire.ProtoEnum;

/** Enum of the SDK's bluffdale protocol (Wire 1.x style: a ProtoEnum with its wire value). */
public enum AnomalousFirmwareClassification implements ProtoEnum {
    ACCESS_CONTROL_VIOLATION(0),
    JAILBREAK(1);

    private final int value;

    AnomalousFirmwareClassification(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
