/*
 * Builds the Software message from the build and identity values that DeviceInfo2 reports, with
 * the platform fixed to ANDROID. Unlike CellDataCollector, it never consults the PII setting, so
 * vendor_identifier and every other field here is set on each collect call.
 */
package com.peltara.devicedata.sender;

import android.content.Context;

import com.peltara.androidcommons.util.DeviceInfo2;
import com.peltara.bluffdale.enums.Platform;
import com.peltara.bluffdale.messages.types.Software;

final class SoftwareCollector {

    private final DeviceInfo2 deviceInfo;

    private SoftwareCollector(DeviceInfo2 deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    SoftwareCollector(Context context) {
        this(new DeviceInfo2(context));
    }

    final Software collect() {
        Software.Builder validator = new Software.Builder();
        validator.platform(Platform.ANDROID);
        validator.os_version(deviceInfo.getRelease());
        validator.vendor_identifier(deviceInfo.getAndroidId());
        validator.fingerprint(deviceInfo.getFingerprint());
        validator.bootloader(deviceInfo.getBootloader());
        validator.build(deviceInfo.getId());
        validator.build_incremental(deviceInfo.getIncremental());
        validator.sdk_version(deviceInfo.getSdkInt());
        validator.device_name(deviceInfo.getDeviceName());
        validator.security_patch_level(deviceInfo.getSecurityPatch());
        return validator.build();
    }
}
