/*
 * Reports whether the device runs API level 18 or newer, the level KeyPairFactory needs.
 */
package com.peltara.androidcrypt.wrapper;

import android.os.Build;

/**
 * Wrapper class around {@link Build.VERSION#SDK_INT}
 */
public final class AndroidVersion {
    public static boolean isJellyBeanMr2OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }
}
