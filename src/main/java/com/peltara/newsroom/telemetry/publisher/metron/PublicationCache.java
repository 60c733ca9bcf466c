package com.peltara.newsroom.telemetry.publisher.metron;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.peltara.androidcommons.device.ClockSource;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;

/**
 * Local cache for Metron publications, kept in shared preferences.
 */
public class PublicationCache {
    private final SharedPreferences preferences;

    /**
     * The context and the preferences both come from the platform Component's application. Entries
     * live in the private "METRON_PUBLICATION_CACHE" preferences file.
     */
    public PublicationCache() {
        this(Components.get(Component.class).application(), Components.get(Component.class).application()
                .getSharedPreferences("METRON_PUBLICATION_CACHE", Context.MODE_PRIVATE));
    }

    /**
     * Constructs a new {@code PublicationCache}.
     *
     * @param application the application for which the publications are managed
     * @param preferences the store for local persistence
     */
    private PublicationCache(Context application, SharedPreferences preferences) {
        this(application, preferences, new ClockSource());
    }

    /**
     * Constructs a new {@code PublicationCache}.
     *
     * @param application the application for which the publications are managed
     * @param preferences the store for local persistence
     * @param clock the source for the current time
     */
    private PublicationCache(Context application, SharedPreferences preferences, ClockSource clock) {
        this.preferences = preferences;
        PackageManager manager = application.getPackageManager();
        long lastUpdateTime;

        // Looking up the app's own package should not fail. If it does, the exception is ignored
        // and construction still completes.
        try {
            PackageInfo ourPackage = manager.getPackageInfo(application.getPackageName(), 0);
            lastUpdateTime = ourPackage.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException ourPackageNeverNotFound) {
            // ignored
        }
    }

    /** Clears all resources maintained by this cache. */
    public void clear() {
        // apply() clears the in-memory preferences at once and writes to disk asynchronously, so
        // this call does not block on storage.
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }
}
