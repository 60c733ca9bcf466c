/*
 * Reads the device settings that bear on security and packs them into a RiskyConfigStatus. Device
 * admins and the storage encryption status come from DevicePolicyManager. Unknown sources,
 * developer mode, USB debugging and screen lock come from a SecurityState implementation, chosen
 * once at construction by API level 17. Both implementations read secure settings through
 * SecureSettingsReader and the lock screen through KeyguardManager. SecurityServices only bundles
 * those dependencies for the constructor.
 */
package com.peltara.riskyconfig.internal;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import com.peltara.androidcommons.util.VersionChecks;
import com.peltara.riskyconfig.RiskyConfigStatus;

import java.util.ArrayList;
import java.util.List;

final class SecurityStateReader {
    private final DevicePolicyManager devicePolicyManager;
    private final SecurityState securityState;

    private SecurityStateReader(DevicePolicyManager devicePolicyManager, SecurityServices util) {
        this.devicePolicyManager = devicePolicyManager;
        // The implementation is fixed at construction, so the API level is checked only once.
        if (util.commonUtil.isApiAtLeast(17)) {
            this.securityState = new ModernSecurityState(util.keyguardManager, util.commonUtil, util.secureSettings);
        } else {
            this.securityState = new LegacySecurityState(util.keyguardManager, util.secureSettings);
        }
    }

    SecurityStateReader(Context context) {
        this((DevicePolicyManager) context.getSystemService("device_policy"), new SecurityServices(context));
    }

    /**
     * Despite its name, this returns the full status, covering admins, encryption and all four
     * SecurityState readings.
     */
    RiskyConfigStatus isDevModeEnabled() {
        List<String> adminPackages = new ArrayList<>();
        List<ComponentName> activeAdmins = this.devicePolicyManager.getActiveAdmins();
        // getActiveAdmins can return null when no admin is active; that case yields an empty list
        // instead of failing.
        if (activeAdmins != null) {
            for (ComponentName admin : activeAdmins) {
                adminPackages.add(admin.getPackageName());
            }
        }
        RiskyConfigStatus.RiskyConfigStatusBuilder builder = RiskyConfigStatus.builder();
        builder.setAdminPackages(adminPackages);
        // Status 0 (unsupported) and 1 (inactive) count as not encrypted
        builder.setDeviceEncryptionEnabled((this.devicePolicyManager.getStorageEncryptionStatus() == 1 || this.devicePolicyManager.getStorageEncryptionStatus() == 0) ? false : true);
        builder.setCanInstallNonMarketApps(this.securityState.isUnknownSourcesEnabled());
        builder.setAreDeveloperSettingsEnabled(this.securityState.isDevModeEnabled());
        builder.setUsbDebuggingEnabled(this.securityState.isAdbEnabled());
        builder.setScreenLockEnabled(this.securityState.isLockScreenSecure());
        return builder.autoBuild();
    }

    static final class ModernSecurityState implements SecurityState {
        private final VersionChecks commonUtil;
        private final KeyguardManager keyguardManager;
        private final SecureSettingsReader secureSettings;

        ModernSecurityState(KeyguardManager keyguardManager, VersionChecks commonUtil, SecureSettingsReader secureSettings) {
            this.commonUtil = commonUtil;
            this.keyguardManager = keyguardManager;
            this.secureSettings = secureSettings;
        }

        public final boolean isDevModeEnabled() {
            return this.secureSettings.isSettingEnabled("development_settings_enabled");
        }

        public final boolean isAdbEnabled() {
            return this.secureSettings.isSettingEnabled("adb_enabled");
        }

        public final boolean isLockScreenSecure() {
            // From API 23 the result comes from isDeviceSecure. Below that, a secure keyguard or
            // lock_pattern_autolock set to 1 counts as a screen lock.
            if (this.commonUtil.isApiAtLeast(23)) {
                return this.keyguardManager.isDeviceSecure();
            }
            return this.keyguardManager.isKeyguardSecure() || this.secureSettings.isSettingEnabled("lock_pattern_autolock");
        }

        public final boolean isUnknownSourcesEnabled() {
            // On Oreo or later this is always false and the setting is not read.
            return !this.commonUtil.isOreoOrLater() && this.secureSettings.isSettingEnabled("install_non_market_apps");
        }
    }

    interface SecurityState {
        boolean isAdbEnabled();

        boolean isDevModeEnabled();

        boolean isLockScreenSecure();

        boolean isUnknownSourcesEnabled();
    }

    static final class LegacySecurityState implements SecurityState {
        private final KeyguardManager keyguardManager;
        private final SecureSettingsReader secureSettings;

        LegacySecurityState(KeyguardManager keyguardManager, SecureSettingsReader secureSettings) {
            this.keyguardManager = keyguardManager;
            this.secureSettings = secureSettings;
        }

        public final boolean isDevModeEnabled() {
            return this.secureSettings.isSettingEnabled("development_settings_enabled");
        }

        public final boolean isAdbEnabled() {
            return this.secureSettings.isSettingEnabled("adb_enabled");
        }

        public final boolean isLockScreenSecure() {
            return this.keyguardManager.isKeyguardSecure() || this.secureSettings.isSettingEnabled("lock_pattern_autolock");
        }

        public final boolean isUnknownSourcesEnabled() {
            return this.secureSettings.isSettingEnabled("install_non_market_apps");
        }
    }

    static final class SecurityServices {
        final KeyguardManager keyguardManager;
        final VersionChecks commonUtil;
        final SecureSettingsReader secureSettings;

        private SecurityServices(KeyguardManager keyguardManager, VersionChecks commonUtil, SecureSettingsReader secureSettings) {
            this.keyguardManager = keyguardManager;
            this.commonUtil = commonUtil;
            this.secureSettings = secureSettings;
        }

        SecurityServices(Context context) {
            this((KeyguardManager) context.getSystemService("keyguard"), new VersionChecks(), new SecureSettingsReader(context));
        }
    }

    static final class SecureSettingsReader {
        private final Context context;

        SecureSettingsReader(Context context) {
            this.context = context;
        }

        /**
         * A missing setting reads as the default 0, and only exactly 1 counts as enabled; a stored
         * 2, for example, reads as false.
         */
        final boolean isSettingEnabled(String setting) {
            return Settings.Secure.getInt(this.context.getContentResolver(), setting, 0) == 1;
        }
    }
}
