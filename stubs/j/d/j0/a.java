// Stand-in for the app's shrunk copy of RxJava 2 (io.reactivex); hands on to the served RxJava 2.2.21.
package j.d.j0;

import j.d.v;

/** Schedulers (shrunk name). */
public final class a {
    private a() { }

    /** computation */
    public static v a() { return v.w(io.reactivex.schedulers.Schedulers.computation()); }

    /** io */
    public static v b() { return v.w(io.reactivex.schedulers.Schedulers.io()); }

    /** trampoline */
    public static v c() { return v.w(io.reactivex.schedulers.Schedulers.trampoline()); }
}
