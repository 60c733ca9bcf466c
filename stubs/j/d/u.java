// Stand-in for the app's shrunk copy of RxJava 2 (io.reactivex); hands on to the served RxJava 2.2.21.
package j.d;

import j.d.c0.b;

/** Observer (shrunk name). */
public interface u<T> {
    void onSubscribe(b d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();

    static <T> io.reactivex.Observer<T> w(final u<T> x) {
        return new io.reactivex.Observer<T>() {
            public void onSubscribe(io.reactivex.disposables.Disposable d) { x.onSubscribe(b.w(d)); }
            public void onNext(T t) { x.onNext(t); }
            public void onError(Throwable e) { x.onError(e); }
            public void onComplete() { x.onComplete(); }
        };
    }
}
