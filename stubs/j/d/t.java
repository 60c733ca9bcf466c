// Stand-in for the app's shrunk copy of RxJava 2 (io.reactivex); hands on to the served RxJava 2.2.21.
package j.d;

/** ObservableTransformer (shrunk name). */
public interface t<U, D> {
    s<D> apply(n_2<U> upstream);
}
