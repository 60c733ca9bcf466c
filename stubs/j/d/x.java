// Stand-in for the app's shrunk copy of RxJava 2 (io.reactivex); hands on to the served RxJava 2.2.21.
package j.d;

/** SingleEmitter (shrunk name). */
public interface x<T> {
    void onSuccess(T t);

    void onError(Throwable e);

    boolean isDisposed();

    static <T> x<T> w(final io.reactivex.SingleEmitter<T> e) {
        return new x<T>() {
            public void onSuccess(T t) { e.onSuccess(t); }
            public void onError(Throwable t) { e.onError(t); }
            public boolean isDisposed() { return e.isDisposed(); }
        };
    }
}
