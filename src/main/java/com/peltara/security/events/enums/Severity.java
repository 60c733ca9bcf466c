package com.peltara.security.events.enums;

import com.squareup.wire.ProtoEnum;

/** Enum of the SDK's security event messages (Wire 1.x style): a threat's severity. */
public enum Severity implements ProtoEnum {
    NONE_SEVERITY(0),
    MODERATE_SEVERITY(1),
    HIGH_SEVERITY(2);

    private final int value;

    Severity(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
