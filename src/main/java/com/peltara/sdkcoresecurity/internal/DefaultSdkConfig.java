/*
 * Keeps one shared BuildFlags, built once with both arguments false, and returns it from every
 * call.
 */
package com.peltara.sdkcoresecurity.internal;

import com.peltara.androidcommons.BuildFlags;

public final class DefaultSdkConfig {
    private static final BuildFlags defaultConfig = new BuildFlags(false, false);

    public static BuildFlags getDefaultConfig() {
        return defaultConfig;
    }
}
