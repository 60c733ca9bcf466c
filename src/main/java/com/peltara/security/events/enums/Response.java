package com.peltara.security.events.enums;

import com.squareup.wire.ProtoEnum;

/** Enum of the SDK's security event messages (Wire 1.x style): the action taken on a threat. */
public enum Response implements ProtoEnum {
    NO_ACTION(0),
    ALERT(1),
    IGNORE(2),
    UNIGNORE(3),
    MONITOR(4),
    QUARANTINE(5),
    REMOVE(6),
    UPDATE(7),
    IGNORED_SCAN(8),
    NO_ASSESSMENT(9);

    private final int value;

    Response(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
