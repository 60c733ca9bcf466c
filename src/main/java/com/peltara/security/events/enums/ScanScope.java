package com.peltara.security.events.enums;

import com.squareup.wire.ProtoEnum;

/** Enum of the SDK's security event messages (Wire 1.x style): what a scan covered. */
public enum ScanScope implements ProtoEnum {
    ALL_INSTALLED_APPS_SCHEDULED_SCAN(0),
    ALL_INSTALLED_APPS_OTA_SCAN(1),
    ALL_INSTALLED_APPS_MANUAL_SCAN(2),
    SDK_USER_INITIATED_SCAN(3),
    SDK_AUTOMATIC_SCAN(4),
    INSTALL_APP_SCAN(5),
    UPGRADE_APP_SCAN(6),
    INTERSTITIAL_SCAN(7),
    SINGLE_FILE_SCAN(8),
    ALL_FILES_SCAN(9),
    SMS_SCAN(10),
    UNKNOWN_SCAN(11);

    private final int value;

    ScanScope(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
