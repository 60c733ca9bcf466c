package com.peltara.bluffdale.enums;

import com.squareup.wire.ProtoEnum;

/** Enum of the SDK's bluffdale protocol (Wire 1.x style: a ProtoEnum with its wire value). */
public enum AnomalousProperties implements ProtoEnum {
    HOST_CERTIFICATE(0),
    IP_ENDPOINT(1),
    LINK_PROFILE(2),
    PINNED_CONNECTION(3),
    PROTOCOL_PARAMETERS(4),
    PROXY_PRESENT(5),
    ROOT_OF_TRUST(6),
    VPN_PRESENT(7),
    WIFI_AP_HOST(8),
    WIFI_BSSID(9),
    WIFI_SSID(10);

    private final int value;

    AnomalousProperties(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
