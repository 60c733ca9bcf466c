/*
 * Supplies one shared v, built from a Handler on the main Looper, and routes it through the hooks
 * in io.reactivex.android.b.a.
 */
package io.reactivex.android.c;

import android.os.Handler;
import android.os.Looper;

import j.d.v;

import java.util.concurrent.Callable;

public final class a {
    /**
     * Computed once through d during class initialisation, so a hook installed afterwards cannot
     * change this stored value.
     */
    private static final v a_4 =
            io.reactivex.android.b.a.d(new Callable<v>() {
                @Override
                public v call() throws Exception {
                    return b.a;
                }
            });

    /**
     * Each call passes the stored value through e, so a hook set at any time applies to later
     * calls.
     */
    public static v a() {
        return io.reactivex.android.b.a.e(a_4);
    }

    // Holder so the main-looper scheduler is created on first use.
    private static final class b {

        static final v a = new io.reactivex.android.c.b(new Handler(Looper.getMainLooper()), false);
    }
}
