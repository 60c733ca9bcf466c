// Stand-in for the app's shrunk copy of RxJava 2 (io.reactivex); hands on to the served RxJava 2.2.21.
package j.d.k0;

import j.d.n_2;
import j.d.u;

/** Subject (shrunk name): wraps a served io.reactivex.subjects.Subject. */
public abstract class d<T> extends n_2<T> implements u<T>, io.reactivex.Observer<T> {
    final io.reactivex.subjects.Subject<T> sub;

    protected d(io.reactivex.subjects.Subject<T> sub) {
        super(sub);
        this.sub = sub;
    }

    @Override
    public void onSubscribe(j.d.c0.b d) { sub.onSubscribe(d); }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) { sub.onSubscribe(d); }

    @Override
    public void onNext(T t) { sub.onNext(t); }

    @Override
    public void onError(Throwable e) { sub.onError(e); }

    @Override
    public void onComplete() { sub.onComplete(); }

    public boolean hasObservers() { return sub.hasObservers(); }

    /** hasObservers */
    public boolean e() { return sub.hasObservers(); }
}
