// Stand-in for the app's shrunk copy of RxJava 2 (io.reactivex); hands on to the served RxJava 2.2.21.
package j.d;

/** ObservableEmitter (shrunk name). */
public interface p_2<T> {
    void onNext(T t);

    void onError(Throwable e);

    void onComplete();

    boolean isDisposed();

    static <T> p_2<T> w(final io.reactivex.ObservableEmitter<T> e) {
        return new p_2<T>() {
            public void onNext(T t) { e.onNext(t); }
            public void onError(Throwable x) { e.onError(x); }
            public void onComplete() { e.onComplete(); }
            public boolean isDisposed() { return e.isDisposed(); }
        };
    }
}
