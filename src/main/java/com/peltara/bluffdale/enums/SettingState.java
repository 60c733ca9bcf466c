package com.peltara.bluffdale.enums;

import com.squareup.wire.ProtoEnum;

/** Enum of the SDK's bluffdale protocol (Wire 1.x style: a ProtoEnum with its wire value). */
public enum SettingState implements ProtoEnum {
    STATE_DISABLED(0),
    STATE_ENABLED(1);

    private final int value;

    SettingState(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
