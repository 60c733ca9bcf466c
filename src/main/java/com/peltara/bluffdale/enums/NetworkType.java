/*
 * Maps each network type to the integer written on the wire. getValue returns the number passed to
 * the constructor, not the ordinal, so encoded data depends on these numbers staying fixed even if
 * the constants are reordered.
 */
package com.peltara.bluffdale.enums;

import com.squareup.wire.ProtoEnum;

/** Enum of the SDK's bluffdale protocol (Wire 1.x style: a ProtoEnum with its wire value). */
public enum NetworkType implements ProtoEnum {
    /**
     * The numbers run from 0 through 19 with no gaps.
     */
    NETWORK_TYPE_UNKNOWN(0),
    NETWORK_TYPE_GPRS(1),
    NETWORK_TYPE_EDGE(2),
    NETWORK_TYPE_UMTS(3),
    NETWORK_TYPE_CDMA(4),
    NETWORK_TYPE_EVDO_0(5),
    NETWORK_TYPE_EVDO_A(6),
    NETWORK_TYPE_1xRTT(7),
    NETWORK_TYPE_HSDPA(8),
    NETWORK_TYPE_HSUPA(9),
    NETWORK_TYPE_HSPA(10),
    NETWORK_TYPE_IDEN(11),
    NETWORK_TYPE_EVDO_B(12),
    NETWORK_TYPE_LTE(13),
    NETWORK_TYPE_EHRPD(14),
    NETWORK_TYPE_HSPAP(15),
    NETWORK_TYPE_GSM(16),
    NETWORK_TYPE_MOBILE(17),
    NETWORK_TYPE_WIFI(18),
    NETWORK_TYPE_VPN(19);

    private final int value;

    NetworkType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
