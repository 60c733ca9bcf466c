package com.peltara.commonsecurity.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltara.androidcommons.BuildFlags;
import com.peltara.commonplatform.ComponentSettings;

/**
 * The common security settings the scanners and the policy download read: whether cloud scans,
 * the signature filter and policy downloads are on, and a policy version the device is pinned to.
 * Each is a stored setting ("common_security" preferences) with its default; the component
 * settings, when given, switch the whole module on or off.
 */
public class SecurityConfig {

    private static final String PREFS = "common_security";

    private final SharedPreferences prefs;
    private final boolean enabled;

    public SecurityConfig(Context context, BuildFlags buildFlags) {
        this(context, true);
    }

    public SecurityConfig(Context context, ComponentSettings settings) {
        this(context, settings == null || settings.isEnabled());
    }

    private SecurityConfig(Context context, boolean enabled) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isCloudScanEnabled() {
        return enabled && prefs.getBoolean("cloud_scan", true);
    }

    public boolean isSignatureCheckEnabled() {
        return prefs.getBoolean("signature_check", true);
    }

    public boolean isDownloadEnabled() {
        return enabled && prefs.getBoolean("policy_download", true);
    }

    public boolean hasDesiredVersion() {
        return getDesiredVersion() != 0L;
    }

    /** The policy version the device is pinned to; 0 when none is. */
    public long getDesiredVersion() {
        return prefs.getLong("desired_policy_version", 0L);
    }
}
