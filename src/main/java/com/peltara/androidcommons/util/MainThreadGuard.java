/*
 * Throws when called on the thread that owns the main Looper. Threads with no Looper, or with
 * another Looper, pass because their myLooper differs.
 */
package com.peltara.androidcommons.util;

import android.os.Looper;

public class MainThreadGuard {
    private final Looper looper;

    public MainThreadGuard() {
        this(Looper.getMainLooper());
    }

    private MainThreadGuard(Looper looper) {
        this.looper = looper;
    }

    public void assertNotOnMainThread() {
        if (Looper.myLooper() == looper) {
            throw new RuntimeException("Method called on main thread");
        }
    }
}
