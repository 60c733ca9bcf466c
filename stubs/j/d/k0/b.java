// Stand-in for the app's shrunk copy of RxJava 2 (io.reactivex); hands on to the served RxJava 2.2.21.
package j.d.k0;

/** PublishSubject (shrunk name). */
public final class b<T> extends d<T> {
    b(io.reactivex.subjects.Subject<T> s) { super(s); }

    /** create */
    public static <T> b<T> d() { return new b<>(io.reactivex.subjects.PublishSubject.<T>create()); }

    public static <T> b<T> create() { return d(); }

    /** The shrunk view of a served PublishSubject. */
    public static <T> b<T> w(io.reactivex.subjects.PublishSubject<T> s) { return new b<>(s); }
}
