package com.peltara.bluffdale.enums;

import com.squareup.wire.ProtoEnum;

/** Enum of the SDK's bluffdale protocol (Wire 1.x style: a ProtoEnum with its wire value). */
public enum ThreatClass implements ProtoEnum {
    ANOMALOUS_HOST_CERTIFICATE(0),
    ANOMALOUS_IP_ENDPOINT(1),
    ANOMALOUS_LINK_PROFILE(2),
    ANOMALOUS_PINNED_CERT(3),
    ANOMALOUS_PROTOCOL_PARAMETERS(4),
    ANOMALOUS_PROXY_PRESENT(5),
    ANOMALOUS_ROOT_OF_TRUST(6),
    ANOMALOUS_VPN_PRESENT(7),
    ANOMALOUS_WIFI_AP_HOST(8),
    ANOMALOUS_WIFI_BSSID(9),
    ANOMALOUS_WIFI_SSID(10);

    private final int value;

    ThreatClass(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
