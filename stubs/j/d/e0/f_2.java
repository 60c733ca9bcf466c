// Stand-in for the app's shrunk copy of RxJava 2 (io.reactivex); hands on to the served RxJava 2.2.21.
package j.d.e0;

/** Consumer (shrunk name). */
public interface f_2<T> extends io.reactivex.functions.Consumer<T> {
}
