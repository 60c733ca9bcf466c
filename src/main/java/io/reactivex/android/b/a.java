/*
 * Static hook points that can replace the value produced for a default Callable and the value
 * passed through e. Each hook is read from a volatile field at call time. d calls the Callable
 * itself when the a hook is null and otherwise hands the Callable to that hook. e returns its
 * argument unchanged when b_4 is null.
 */
package io.reactivex.android.b;

import j.d.d0.b;
import j.d.e0.n_2;
import j.d.v;

import java.util.concurrent.Callable;

public final class a {

    private static volatile n_2<Callable<v>, v> a;
    private static volatile n_2<v, v> b_4;

    /**
     * Applies f to t; any Throwable is passed to b.a instead of propagating from the apply call.
     */
    static <T, R> R a(n_2<T, R> f, T t) {
        try {
            return f.apply(t);
        } catch (Throwable ex) {
            b.a(ex);
            throw null;
        }
    }

    static v b(n_2<Callable<v>, v> f, Callable<v> c) {
        v result = a(f, c);
        // A null result from the hook is rejected with a NullPointerException, the same check c
        // applies to a direct call.
        if (result == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return result;
    }

    static v c(Callable<v> c) {
        try {
            v result = c.call();
            if (result == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return result;
        } catch (Throwable ex) {
            b.a(ex);
            throw null;
        }
    }

    public static v d(Callable<v> defaultScheduler) {
        // A null argument fails at once, before any hook is consulted.
        if (defaultScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Reading the volatile field once into f keeps the null check and the call on the same
        // value, even if the field changes in between.
        n_2<Callable<v>, v> f = a;
        if (f == null) {
            return c(defaultScheduler);
        }
        return b(f, defaultScheduler);
    }

    public static v e(v scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        n_2<v, v> f = b_4;
        if (f == null) {
            return scheduler;
        }
        return a(f, scheduler);
    }
}
