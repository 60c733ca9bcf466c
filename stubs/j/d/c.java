// Stand-in for the app's shrunk copy of RxJava 2 (io.reactivex); hands on to the served RxJava 2.2.21.
package j.d;

/** CompletableEmitter (shrunk name). */
public interface c {
    void onComplete();

    void onError(Throwable e);

    boolean isDisposed();

    static c w(final io.reactivex.CompletableEmitter e) {
        return new c() {
            public void onComplete() { e.onComplete(); }
            public void onError(Throwable t) { e.onError(t); }
            public boolean isDisposed() { return e.isDisposed(); }
        };
    }
}
