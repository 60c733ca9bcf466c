// Stand-in for the app's shrunk copy of RxJava 2 (io.reactivex); hands on to the served RxJava 2.2.21.
package j.d;

/** Observer under its own name in the shrunk package. */
public interface Observer<T> extends u<T> {
}
