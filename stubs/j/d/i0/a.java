// Stand-in for the app's shrunk copy of RxJava 2 (io.reactivex); hands on to the served RxJava 2.2.21.
package j.d.i0;

/** RxJavaPlugins (shrunk name). */
public final class a {
    private a() { }

    /** setErrorHandler */
    public static void B(io.reactivex.functions.Consumer<? super Throwable> h) { io.reactivex.plugins.RxJavaPlugins.setErrorHandler(h); }

    /** onError */
    public static void s(Throwable t) { io.reactivex.plugins.RxJavaPlugins.onError(t); }
}
