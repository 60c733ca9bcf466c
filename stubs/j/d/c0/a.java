// Stand-in for the app's shrunk copy of RxJava 2 (io.reactivex); hands on to the served RxJava 2.2.21.
package j.d.c0;

import io.reactivex.disposables.CompositeDisposable;

/** CompositeDisposable (shrunk name). */
public final class a implements b, io.reactivex.internal.disposables.DisposableContainer {
    final CompositeDisposable c = new CompositeDisposable();

    /** add */
    public boolean c(io.reactivex.disposables.Disposable d) { return c.add(d); }

    public boolean add(io.reactivex.disposables.Disposable d) { return c.add(d); }

    /** clear */
    public void clear() { c.clear(); }

    public void dispose() { c.dispose(); }

    /** dispose */
    public void d() { c.dispose(); }

    /** delete */
    public boolean a(io.reactivex.disposables.Disposable d) { return c.delete(d); }

    public boolean isDisposed() { return c.isDisposed(); }

    public boolean remove(io.reactivex.disposables.Disposable d) { return c.remove(d); }

    public boolean delete(io.reactivex.disposables.Disposable d) { return c.delete(d); }

    public int size() { return c.size(); }
}
