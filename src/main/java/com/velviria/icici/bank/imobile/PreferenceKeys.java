package com.velviria.icici.bank.imobile;

/**
 * Where GCMIntentService keeps the device's push registration id: the register preferences and key
 * from which the app reads it back (PrefKeys, ApplicationiMobile.getStoredPreference).
 */
public class PreferenceKeys {
    public static final String PREFERENCE_NAME = PrefKeys.registerPrefName;
    public static final String DEVICE_TOKEN = PrefKeys.deviceGcmRegisteredIdKey;
}
