// Stand-in for the app's shrunk copy of RxJava 2 (io.reactivex); hands on to the served RxJava 2.2.21.
package j.d.d0;

/** Exceptions (shrunk name). */
public final class b {
    private b() { }

    /** throwIfFatal */
    public static void a(Throwable t) { io.reactivex.exceptions.Exceptions.throwIfFatal(t); }

    /** propagate */
    public static RuntimeException c(Throwable t) { return io.reactivex.exceptions.Exceptions.propagate(t); }
}
