package com.peltara.policymanager;

import android.content.Context;

import com.peltara.policymanager.download.PolicyDownloader;
import com.peltara.policymanager.download.PolicyVersionHelper;

/**
 * Performs initialization of the policy manager.
 */
public final class PolicyManagerInitializer {

    private final Context context;

    /**
     * Constructor
     * @param context the Android context
     */
    public PolicyManagerInitializer(Context context) {
        this.context = context;
    }

    /**
     * Clears the saved app version and the downloader preferences.
     */
    public final void runInitialization()
    {
        // Both helpers are created fresh on each run; the saved app version is cleared before the
        // downloader preferences, and nothing is downloaded here.
        PolicyVersionHelper helper = new PolicyVersionHelper(context);
        PolicyDownloader downloader = new PolicyDownloader(context);
        helper.clearSavedAppVersion();
        downloader.clearPreferences();
    }
}
