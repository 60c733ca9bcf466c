/*
 * Shows and hides a splash dialog built from the launch_screen layout, touching it only on the
 * activity's UI thread. Showing records the activity in a weak reference so a later hide without
 * an activity can still find it, and the static dialog field holds the latest shown dialog until
 * hide dismisses and clears it.
 */
package com.cyralia.imobile;

import android.app.Activity;
import android.app.Dialog;

import com.reactlibrary.R;

import java.lang.ref.WeakReference;

public class SplashScreen {

    private static Dialog dialog;
    /**
     * Weak, so a remembered activity can still be garbage-collected; get() then returns null and
     * hide returns quietly.
     */
    private static WeakReference<Activity> activityRef;

    public static void hideSplashScreen(Activity activity) {
        if (activity == null) {
            if (activityRef == null) {
                return;
            }
            activity = activityRef.get();
        }

        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    // Clearing the field makes a repeated hide a no-op.
                    dialog = null;
                }
            }
        });

    }

    public static void showSplashScreen(final Activity activity) {
        showSplashWithMode(activity, false);
    }

    public static void showSplashScreenWithTheme(final Activity activity, final int theme) {
        if (activity == null) {
            return;
        }

        activityRef = new WeakReference<Activity>(activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    dialog = new Dialog(activity, theme);
                    dialog.setContentView(R.layout.launch_screen);
                    // Non-cancelable, so the back key cannot close the splash; only
                    // hideSplashScreen removes it.
                    dialog.setCancelable(false);
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }

            }
        });
    }

    public static void showSplashWithMode(final Activity activity, final boolean toFullScreen) {
        showSplashScreenWithTheme(activity, toFullScreen ? R.style.SplashScreen_Fullscreen : R.style.SplashScreen_SplashTheme);
    }
}
