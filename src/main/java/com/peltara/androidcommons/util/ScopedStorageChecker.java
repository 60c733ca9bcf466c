package com.peltara.androidcommons.util;

import android.os.Build;
import android.os.Environment;

/**
 * StorageAccess implementation which, for API 30 and above, checks if the app holds the
 * MANAGE_EXTERNAL_STORAGE privilege. Below API 30 it reports no storage access.
 */
public class ScopedStorageChecker implements StorageAccess {
    /**
     * For API 30 or above check if app is an external storage manager, otherwise return false.
     */
    @Override
    public boolean hasStorageAccess() {
        // isExternalStorageManager exists only from API 30, so this check must come before the
        // call.
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        return false;
    }
}
