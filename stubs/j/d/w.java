// Stand-in for the app's shrunk copy of RxJava 2 (io.reactivex); hands on to the served RxJava 2.2.21.
package j.d;

import io.reactivex.Scheduler;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import j.d.c0.b;

/** Single (shrunk name): wraps a served io.reactivex.Single. */
public class w<T> implements SingleSource<T> {
    final io.reactivex.Single<T> o;

    w(io.reactivex.Single<T> o) { this.o = o; }

    public static <T> w<T> w(SingleSource<T> src) {
        if (src instanceof w) return (w<T>) src;
        return new w<>(io.reactivex.Single.wrap(src));
    }

    /**
     * The emitter passed here offers only onSuccess, onError and isDisposed, unlike RxJava's
     * SingleEmitter, which also has setDisposable, setCancellable and tryOnError.
     */
    public interface OnSubscribe<T> { void subscribe(x<T> emitter) throws Exception; }

    /** create */
    public static <T> w<T> h(final OnSubscribe<T> source) {
        return new w<>(io.reactivex.Single.create(e -> source.subscribe(x.w(e))));
    }

    public static <T> w<T> create(OnSubscribe<T> source) { return h(source); }

    public static <T> w<T> just(T item) { return new w<>(io.reactivex.Single.just(item)); }

    public static <T> w<T> fromCallable(java.util.concurrent.Callable<? extends T> callable) {
        return new w<>(io.reactivex.Single.fromCallable(callable));
    }

    /** subscribeOn */
    public w<T> k(io.reactivex.Scheduler s) { return new w<>(o.subscribeOn(s)); }

    /** observeOn */
    public w<T> g(io.reactivex.Scheduler s) { return new w<>(o.observeOn(s)); }

    /** subscribe */
    public b h(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) { return b.w(o.subscribe(onSuccess, onError)); }

    /** concat */
    public static <T> j_2<T> e(SingleSource<? extends T> a, SingleSource<? extends T> b) { return new j_2<>(io.reactivex.Single.concat(a, b)); }

    /** zip */
    public static <T1, T2, T3, R> w<R> t(SingleSource<? extends T1> a, SingleSource<? extends T2> b, SingleSource<? extends T3> c,
                                         Function3<? super T1, ? super T2, ? super T3, ? extends R> f) {
        return new w<>(io.reactivex.Single.zip(a, b, c, f));
    }

    @Override
    public void subscribe(io.reactivex.SingleObserver<? super T> observer) { o.subscribe(observer); }

    public b subscribe(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) { return b.w(o.subscribe(onSuccess, onError)); }

    /** subscribe */
    public b n(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) { return subscribe(onSuccess, onError); }

    public w<T> subscribeOn(Scheduler s) { return new w<>(o.subscribeOn(s)); }

    /** subscribeOn */
    public w<T> p(Scheduler s) { return subscribeOn(s); }

    public w<T> observeOn(Scheduler s) { return new w<>(o.observeOn(s)); }

    /** observeOn */
    public w<T> l(Scheduler s) { return observeOn(s); }

    public <R> w<R> map(Function<? super T, ? extends R> f) { return new w<>(o.map(f)); }

    /** map */
    public <R> w<R> k(Function<? super T, ? extends R> f) { return map(f); }

    public <R> w<R> flatMap(Function<? super T, ? extends SingleSource<? extends R>> f) { return new w<>(o.flatMap(f)); }

    public w<T> doOnError(Consumer<? super Throwable> c) { return new w<>(o.doOnError(c)); }

    public j_2<T> toFlowable() { return new j_2<>(o.toFlowable()); }

    /** toFlowable */
    public j_2<T> q() { return toFlowable(); }

    public n_2<T> toObservable() { return new n_2<>(o.toObservable()); }

    public T blockingGet() { return o.blockingGet(); }

    /** flatMapPublisher */
    public <R> j_2<R> d(Function<? super T, ? extends org.reactivestreams.Publisher<? extends R>> f) {
        return new j_2<>(o.flatMapPublisher(f));
    }
}
