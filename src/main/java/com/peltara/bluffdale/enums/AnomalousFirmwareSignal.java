package com.peltara.bluffdale.enums;

import com.squareup.wire.ProtoEnum;

/** Enum of the SDK's bluffdale protocol (Wire 1.x style: a ProtoEnum with its wire value). */
public enum AnomalousFirmwareSignal implements ProtoEnum {
    CONFIGURATION(0),
    FILESYSTEM(1),
    FRAMEWORKS(2),
    MOUNT_POINT(3),
    NETLINK_SOCKETS(4),
    PROC_AUDIT_SCAN(5),
    SLASH_DEV_SCAN(6),
    SOCKETS(7);

    private final int value;

    AnomalousFirmwareSignal(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
