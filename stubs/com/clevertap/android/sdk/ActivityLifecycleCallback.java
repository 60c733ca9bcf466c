// Stand-in for CleverTap's ActivityLifecycleCallback (com.clevertap.android:clevertap-android-sdk): registers the
// application's activity callbacks so that the CleverTap stand-in exists from the first activity on.
package com.clevertap.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleCallback {

    private static boolean registered;

    public static synchronized void register(final Application application) {
        if (registered) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                CleverTapAPI.getDefaultInstance(application);
            }
            // These stay empty here, while CleverTap's own callback also reports resumes and
            // pauses to CleverTapAPI.
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            public void onActivityDestroyed(Activity activity) { }
        });
    }
}
