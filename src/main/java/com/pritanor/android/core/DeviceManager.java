package com.pritanor.android.core;

import android.content.Context;

/**
 * The device the SDK runs on.
 */
public final class DeviceManager {

    private final Context context;

    public DeviceManager(Context context) {
        this.context = context;
    }
}
