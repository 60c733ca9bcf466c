/*
 * Builds the Client message. The package name comes from the Android Context, and the version,
 * install and configuration fields come from the DeviceDataProto, which collect fetches from the
 * DeviceDataComponent on every call.
 */
package com.peltara.devicedata.sender;

import android.content.Context;

import com.peltara.androidcommons.util.DeviceInfo2;
import com.peltara.bluffdale.messages.types.Client;
import com.peltara.commonplatform.Components;
import com.peltara.devicedata.DeviceDataComponent;
import com.peltara.devicedata.DeviceDataProto;

final class ClientInfoCollector {

    private final Context context;
    private final DeviceInfo2 deviceInfo;

    /**
     * Keeps the Context for getPackageName and a DeviceInfo2 built from that same Context.
     */
    private ClientInfoCollector(Context context, DeviceInfo2 deviceInfo) {
        this.context = context;
        this.deviceInfo = deviceInfo;
    }

    ClientInfoCollector(Context context) {
        this(context, new DeviceInfo2(context));
    }

    final Client collect() {
        DeviceDataProto deviceData = Components.get(DeviceDataComponent.class).getDeviceData();
        Client.Builder validator = new Client.Builder();

        validator.package_name(context.getPackageName());
        validator.package_version(deviceInfo.getMacAddress());
        // Strings copied from DeviceDataProto may be null when its builder never set them; they
        // are passed on unchanged.
        validator.preload_version(deviceData.getPreloadVersion());
        validator.install_source(deviceData.getInstallSource());
        validator.referrer("");
        validator.ota_version(deviceData.getOtaVersion());
        validator.device_config(deviceData.getDeviceConfigVersion());
        validator.lookout_sdk_version(deviceData.getLookoutSdkVersion());
        validator.mitm_config_version(deviceData.getMitmConfigVersion());
        return validator.build();
    }
}
