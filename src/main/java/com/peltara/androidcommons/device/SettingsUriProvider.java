package com.peltara.androidcommons.device;

import android.net.Uri;
import android.provider.Settings;

public class SettingsUriProvider {

    /**
     * Builds a content Uri by appending the setting name to the global settings URI, e.g. for
     * registering a ContentObserver.
     */
    public Uri getGlobalSettingUri(String name) {
        return Settings.Global.getUriFor(Settings.Global.CONTENT_URI, name);
    }

    /**
     * Provides Uri for specified secure setting field.
     *
     * @param name of field
     * @return Uri for specified field
     */
    public Uri getSecureSettingUri(String name) {
        return Settings.Secure.getUriFor(Settings.Secure.CONTENT_URI, name);
    }
}
