package com.peltara.bluffdale.enums;

import com.squareup.wire.ProtoEnum;

/** Enum of the SDK's bluffdale protocol (Wire 1.x style: a ProtoEnum with its wire value). */
public enum NetworkConnectionType implements ProtoEnum {
    NETWORK_CONNECTION_TYPE_MOBILE_CARRIER(0),
    NETWORK_CONNECTION_TYPE_WIFI(1);

    private final int value;

    NetworkConnectionType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
