package com.peltara.appssecurity.security;

/**
 * This enum defines the different scan scopes that can be run
 */
public enum ScanScope2 {

    ALL_INSTALLED_APPS_SCHEDULED_SCAN, ALL_INSTALLED_APPS_OTA_SCAN, ALL_INSTALLED_APPS_MANUAL_SCAN, SDK_USER_INITIATED_SCAN, SDK_AUTOMATIC_SCAN, INSTALL_APP_SCAN, UPGRADE_APP_SCAN, INTERSTITIAL_SCAN, SINGLE_FILE_SCAN, ALL_FILES_SCAN,
    SMS_SCAN, UNKNOWN_SCAN;

    /**
     * Property key for saving scan scope to scan context properties
     */
    public static final String PROPERTY_KEY = "scan_scope";

    /**
     * True for the three all-installed-apps scopes and both SDK scopes. Single-app, file, SMS and
     * unknown scopes are not full scans.
     */
    public final boolean isFullScan() {
        return (this == ALL_INSTALLED_APPS_SCHEDULED_SCAN ||
                this == ALL_INSTALLED_APPS_OTA_SCAN ||
                this == ALL_INSTALLED_APPS_MANUAL_SCAN || this == SDK_AUTOMATIC_SCAN || this == SDK_USER_INITIATED_SCAN);

    }
}
