package com.pritanor.android.core;

import android.content.Context;

/**
 * The SDK's configuration for this app, read from the SDK's preferences.
 */
public final class ConfigManager {

    private final Context context;

    public ConfigManager(Context context) {
        this.context = context;
    }
}
