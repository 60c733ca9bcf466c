// Stand-in for the app's shrunk copy of RxJava 2 (io.reactivex); hands on to the served RxJava 2.2.21.
package j.d;

import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/** Completable (shrunk name): wraps a served io.reactivex.Completable. */
public class b implements CompletableSource {
    final io.reactivex.Completable o;

    b(io.reactivex.Completable o) { this.o = o; }

    /**
     * The emitter passed here offers only onComplete, onError and isDisposed, unlike RxJava's
     * CompletableEmitter, which also has setDisposable, setCancellable and tryOnError.
     */
    public interface OnSubscribe { void subscribe(c emitter) throws Exception; }

    /** create */
    public static b d(final OnSubscribe source) {
        return new b(io.reactivex.Completable.create(e -> source.subscribe(c.w(e))));
    }

    /** fromSingle */
    public static <T> b i(SingleSource<T> single) { return new b(io.reactivex.Completable.fromSingle(single)); }

    /** fromObservable */
    public static <T> b i(io.reactivex.ObservableSource<T> observable) { return new b(io.reactivex.Completable.fromObservable(observable)); }

    /** mergeArray */
    public static b j(CompletableSource... sources) { return new b(io.reactivex.Completable.mergeArray(sources)); }

    public static b fromAction(Action a) { return new b(io.reactivex.Completable.fromAction(a)); }

    @Override
    public void subscribe(io.reactivex.CompletableObserver observer) { o.subscribe(observer); }

    public j.d.c0.b subscribe() { return j.d.c0.b.w(o.subscribe()); }

    /** subscribe */
    public j.d.c0.b l() { return subscribe(); }

    /** subscribe(onComplete) */
    public j.d.c0.b e(Action onComplete) { return j.d.c0.b.w(o.subscribe(onComplete)); }

    public j.d.c0.b subscribe(Action onComplete, Consumer<? super Throwable> onError) { return j.d.c0.b.w(o.subscribe(onComplete, onError)); }

    public b subscribeOn(Scheduler s) { return new b(o.subscribeOn(s)); }

    /** subscribeOn */
    public b o(Scheduler s) { return subscribeOn(s); }

    public b observeOn(Scheduler s) { return new b(o.observeOn(s)); }

    /** observeOn */
    public b k(Scheduler s) { return observeOn(s); }

    public b doOnError(Consumer<? super Throwable> c) { return new b(o.doOnError(c)); }

    /** doOnError */
    public b f(Consumer<? super Throwable> c) { return doOnError(c); }
}
