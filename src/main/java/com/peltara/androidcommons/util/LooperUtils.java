/*
 * Chooses a Looper for building handlers, preferring the main looper, and tests whether the caller
 * runs on the main thread.
 */
package com.peltara.androidcommons.util;

import android.os.Looper;

public class LooperUtils {

    public static Looper getMainOrCurrentLooper() {
        Looper looper = Looper.getMainLooper();
        // If no main looper is available, the calling thread's own looper is tried; when both are
        // null this throws.
        if (looper == null) {
            looper = Looper.myLooper();
        }
        if (looper == null) {
            throw new RuntimeException("Can't create handler inside thread that has not called Looper.prepare()");
        }
        return looper;
    }

    /**
     * @return true if the calling thread is the main thread, otherwise false
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
