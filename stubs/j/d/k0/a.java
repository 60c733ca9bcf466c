// Stand-in for the app's shrunk copy of RxJava 2 (io.reactivex); hands on to the served RxJava 2.2.21.
package j.d.k0;

/** BehaviorSubject (shrunk name). */
public final class a<T> extends d<T> {
    final io.reactivex.subjects.BehaviorSubject<T> bs;

    a(io.reactivex.subjects.BehaviorSubject<T> s) {
        super(s);
        bs = s;
    }

    /** create */
    public static <T> a<T> d() { return new a<>(io.reactivex.subjects.BehaviorSubject.<T>create()); }

    /** createDefault */
    public static <T> a<T> e(T value) { return new a<>(io.reactivex.subjects.BehaviorSubject.createDefault(value)); }

    public T getValue() { return bs.getValue(); }
}
