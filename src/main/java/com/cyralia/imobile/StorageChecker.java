/*
 * Reports whether external storage is currently mounted by comparing its state with MEDIA_MOUNTED.
 */
package com.cyralia.imobile;

import android.os.Environment;

public class StorageChecker {

    public boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? true : false;
    }
}
