/*
 * Watches three device settings and the app's activity resumes, and answers each event by
 * scheduling an immediate risky-config task with the params from the latest start call. Change
 * notifications and lifecycle callbacks both arrive on the main thread and go through onChange,
 * which acts only while enabled is set.
 */
package com.peltara.riskyconfig.internal;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.peltara.riskyconfig.RiskyConfigParams;

/**
 * Watches the settings that a risky-config check reads; while started, a change of one of them, or the
 * app coming back to the foreground (the lock screen and encryption have no change notification),
 * asks for an immediate check.
 */
class StateObserver extends ContentObserver {
    final Application application;
    final ContentResolver contentResolver;
    boolean enabled;
    Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    private RiskyConfigParams params;

    StateObserver(Application application) {
        // The main-looper handler makes content change notifications run onChange on the main
        // thread, the same thread the lifecycle callbacks use.
        super(new Handler(Looper.getMainLooper()));
        this.application = application;
        this.contentResolver = application.getContentResolver();
    }

    void start(RiskyConfigParams params) {
        this.params = params;
        enabled = true;
        for (String name : new String[]{"adb_enabled", "development_settings_enabled"}) {
            // With notifyForDescendants false, only changes to the exact setting URI are reported.
            contentResolver.registerContentObserver(Settings.Global.getUriFor(name), false, this);
        }
        contentResolver.registerContentObserver(Settings.Secure.getUriFor("install_non_market_apps"), false, this);
        // The lifecycle callbacks are registered only on the first start; a later start just
        // replaces the params and registers the settings observers again.
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle state) { }
                @Override public void onActivityStarted(Activity activity) { }
                // Every resume of any activity counts as a change, so returning to the app
                // triggers a check.
                @Override public void onActivityResumed(Activity activity) { onChange(false); }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
                @Override public void onActivityDestroyed(Activity activity) { }
            };
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        if (enabled) {
            // Each event builds a new executor and schedules with the params held at that moment.
            new RiskyConfigTaskExecutor(application).scheduleImmediate(params);
        }
    }
}
