package com.peltara.bluffdale.enums;

import com.squareup.wire.ProtoEnum;

/** Enum of the SDK's bluffdale protocol (Wire 1.x style: a ProtoEnum with its wire value). */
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
