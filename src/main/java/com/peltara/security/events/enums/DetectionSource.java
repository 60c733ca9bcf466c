package com.peltara.security.events.enums;

import com.squareup.wire.ProtoEnum;

/** Enum of the SDK's security event messages (Wire 1.x style): which scan found a threat. */
public enum DetectionSource implements ProtoEnum {
    APP_SCAN_DETECTION(0),
    FILE_SCAN_DETECTION(1);

    private final int value;

    DetectionSource(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
