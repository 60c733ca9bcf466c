package com.peltara.security.events.enums;

import com.squareup.wire.ProtoEnum;

/** Enum of the SDK's security event messages (Wire 1.x style): the check that found a threat. */
public enum Heuristic implements ProtoEnum {
    UNDEFINED_IN_CURRENT_CLIENT(0),
    FILE_HASH(1),
    SIMPLE_SEQUENCE(2),
    PACKAGE_NAME_HASH(3),
    SIGNER_HASH(4);

    private final int value;

    Heuristic(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
