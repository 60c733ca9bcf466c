// Stand-in for the app's shrunk copy of RxJava 2 (io.reactivex); hands on to the served RxJava 2.2.21.
package j.d;

/** ObservableSource (shrunk name). */
public interface s<T> extends io.reactivex.ObservableSource<T> {
}
