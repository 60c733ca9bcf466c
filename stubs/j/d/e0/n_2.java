// Stand-in for the app's shrunk copy of RxJava 2 (io.reactivex); hands on to the served RxJava 2.2.21.
package j.d.e0;

/** Function (shrunk name). */
public interface n_2<T, R> extends io.reactivex.functions.Function<T, R> {
}
