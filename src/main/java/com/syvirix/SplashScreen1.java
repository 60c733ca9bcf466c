/*
 * Shows and hides one splash Dialog built from R.layout.launch_screen. The dialog and the last
 * activity are kept in static fields, so hide can work without an activity. Both operations post
 * their dialog work to the activity's UI thread.
 */
package com.syvirix;

import android.app.Activity;
import android.app.Dialog;

import java.lang.ref.WeakReference;

public class SplashScreen1 {

    private static Dialog mSplashDialog;
    /**
     * Held weakly so a stored activity can still be garbage collected; hide then finds null and
     * returns.
     */
    private static WeakReference<Activity> mActivity;

    public static void show(final Activity activity) {
        show(activity, false);
    }

    public static void show(final Activity activity, final boolean fullScreen) {
        // fullScreen picks R.style.SplashScreen_Fullscreen, otherwise SplashScreen_SplashTheme,
        // which is the theme the one-argument show uses.
        show(activity, fullScreen ? R.style.SplashScreen_Fullscreen : R.style.SplashScreen_SplashTheme);
    }

    public static void show(final Activity activity, final int themeResId) {
        if (activity == null) return;
        mActivity = new WeakReference<>(activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips creating a dialog for an activity that is already finishing.
                if (!activity.isFinishing()) {

                    mSplashDialog = new Dialog(activity, themeResId);
                    mSplashDialog.setContentView(R.layout.launch_screen);
                    // Not cancelable, so the back key cannot dismiss the dialog.
                    mSplashDialog.setCancelable(false);

                    if (!mSplashDialog.isShowing()) {
                        mSplashDialog.show();
                    }
                }
            }
        });
    }

    public static void hide(Activity activity) {
        if (activity == null) {
            if (mActivity == null) {
                return;
            }
            // A null activity falls back to the one stored by the last show call.
            activity = mActivity.get();
        }

        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mSplashDialog != null && mSplashDialog.isShowing()) {
                    mSplashDialog.dismiss();
                    // Clearing the field means a later hide does nothing until show builds a new
                    // dialog.
                    mSplashDialog = null;
                }
            }
        });
    }
}
