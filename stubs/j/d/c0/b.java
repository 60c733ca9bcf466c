// Stand-in for the app's shrunk copy of RxJava 2 (io.reactivex); hands on to the served RxJava 2.2.21.
package j.d.c0;

/** Disposable (shrunk name). */
public interface b extends io.reactivex.disposables.Disposable {
    static b w(final io.reactivex.disposables.Disposable d) {
        if (d instanceof b) return (b) d;
        return new b() {
            public void dispose() { d.dispose(); }
            public boolean isDisposed() { return d.isDisposed(); }
        };
    }
}
