/*
 * Maps each threat classification to the fixed integer that Wire writes for it. getValue returns
 * that number, so renumbering a constant changes what encoded messages mean.
 */
package com.peltara.security.events.enums;

import com.squareup.wire.ProtoEnum;

/** Enum of the SDK's security event messages (Wire 1.x style): a threat's classification. */
public enum Classification implements ProtoEnum {
    UNKNOWN_RISKWARE(0),
    ADWARE(1),
    APP_DROPPER(2),
    BACKDOOR(3),
    BOT(4),
    CHARGEWARE(5),
    CLICK_FRAUD(6),
    DATA_LEAK(7),
    EXPLOIT(8),
    RISKWARE(9),
    ROOT_ENABLER(10),
    SPAM(11),
    SPY(12),
    SURVEILLANCE(13),
    TOLL_FRAUD(14),
    TROJAN(15),
    VULNERABILITY(16),
    VIRUS(17),
    WORM(18);

    /**
     * This is the wire number, not the ordinal. The two agree here because the values run 0 to 18
     * in declaration order.
     */
    private final int value;

    Classification(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
