// Stand-in for the app's shrunk copy of RxJava 2 (io.reactivex); hands on to the served RxJava 2.2.21.
package j.d.c0;

/** Disposable under its own name in the shrunk package. */
public interface Disposable extends b {
}
