/*
 * Static helpers for permission checks and for sending the user to the app's system settings page.
 * PermissionHandler uses hasPermission for its checks, and askBlockedPermission shows a dialog
 * whose positive button calls openApplicationSettings.
 */
package com.ralnotec.permissionhelper;

import com.ralnotec.sdk.R;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    /**
     * Cancellable dialog with no cancel listener.
     */
    public static void askBlockedPermission(Context context,
                                            int title, int message) {
        askBlockedPermission(context, title, message, true, null);
    }

    /**
     * Returns false for a null permission or context. On devices below Android 6.0 (M) it returns
     * true for any non-null input, because those versions have no runtime permissions.
     */
    public static boolean hasPermission(Context context, String permission) {
        return permission != null && context != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Opens the system details screen for this package, addressed by a package: URI.
     */
    public static void openApplicationSettings(Context context) {
        Intent appSettingsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        appSettingsIntent.addCategory(Intent.CATEGORY_DEFAULT);
        context.startActivity(appSettingsIntent);
    }

    /**
     * cancellable is unboxed into setCancelable, so it must not be null, and it replaces the
     * setCancelable(true) before it. The cancel button calls canceller first, when one is given,
     * and then closes the dialog.
     */
    public static void askBlockedPermission(Context context, int title, int message, Boolean cancellable, final OnBlockedPermissionActionListener canceller) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(cancellable);
        builder.setPositiveButton(R.string.nu_action_settings, (dialogInterface, i) -> {
            openApplicationSettings(context);
        });
        builder.setNegativeButton(R.string.nu_cancel, (dialog, which) -> {
            if (canceller != null)
                canceller.onCancelClick();
            dialog.cancel();
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
