// Stand-in for the app's shrunk copy of RxJava 2 (io.reactivex); hands on to the served RxJava 2.2.21.
package j.d;

import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import j.d.c0.b;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Observable (shrunk name): wraps a served io.reactivex.Observable. */
public class n_2<T> implements s<T> {
    final io.reactivex.Observable<T> o;

    protected n_2(io.reactivex.Observable<T> o) { this.o = o; }

    public static <T> n_2<T> w(ObservableSource<T> src) {
        if (src instanceof n_2) return (n_2<T>) src;
        return new n_2<>(io.reactivex.Observable.wrap(src));
    }

    /** The served Observable behind this one. */
    public io.reactivex.Observable<T> unwrap() { return o; }

    /**
     * The emitter passed here offers only onNext, onError, onComplete and isDisposed, unlike
     * RxJava's ObservableEmitter, which also has setDisposable, setCancellable, tryOnError and
     * serialize.
     */
    public interface OnSubscribe<T> { void subscribe(p_2<T> emitter) throws Exception; }

    public static <T> n_2<T> create(final OnSubscribe<T> source) {
        return new n_2<>(io.reactivex.Observable.create(e -> source.subscribe(p_2.w(e))));
    }

    public static <T> n_2<T> just(T item) { return new n_2<>(io.reactivex.Observable.just(item)); }

    public static <T> n_2<T> fromCallable(Callable<? extends T> c) { return new n_2<>(io.reactivex.Observable.fromCallable(c)); }

    public static <T> n_2<T> fromIterable(Iterable<? extends T> it) { return new n_2<>(io.reactivex.Observable.fromIterable(it)); }

    public static n_2<Integer> range(int start, int count) { return new n_2<>(io.reactivex.Observable.range(start, count)); }

    public static n_2<Long> interval(long period, TimeUnit unit, Scheduler s) { return new n_2<>(io.reactivex.Observable.interval(period, unit, s)); }

    public static n_2<Long> interval(long period, TimeUnit unit) { return new n_2<>(io.reactivex.Observable.interval(period, unit)); }

    public static n_2<Long> timer(long delay, TimeUnit unit) { return new n_2<>(io.reactivex.Observable.timer(delay, unit)); }

    public static <T> n_2<T> error(Throwable t) { return new n_2<>(io.reactivex.Observable.error(t)); }

    public static <T> n_2<T> empty() { return new n_2<>(io.reactivex.Observable.empty()); }

    public static <T> n_2<T> merge(ObservableSource<? extends T> a, ObservableSource<? extends T> b) { return new n_2<>(io.reactivex.Observable.merge(a, b)); }

    public static <T1, T2, R> n_2<R> zip(ObservableSource<? extends T1> a, ObservableSource<? extends T2> b, BiFunction<? super T1, ? super T2, ? extends R> f) {
        return new n_2<>(io.reactivex.Observable.zip(a, b, f));
    }

    public static <T1, T2, R> n_2<R> combineLatest(ObservableSource<? extends T1> a, ObservableSource<? extends T2> b, BiFunction<? super T1, ? super T2, ? extends R> f) {
        return new n_2<>(io.reactivex.Observable.combineLatest(a, b, f));
    }

    @Override
    public void subscribe(io.reactivex.Observer<? super T> observer) { o.subscribe(observer); }

    public void subscribe(final u<? super T> observer) { o.subscribe(u.w(observer)); }

    public b subscribe() { return b.w(o.subscribe()); }

    public b subscribe(Consumer<? super T> onNext) { return b.w(o.subscribe(onNext)); }

    public b subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) { return b.w(o.subscribe(onNext, onError)); }

    public b subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) { return b.w(o.subscribe(onNext, onError, onComplete)); }

    public n_2<T> subscribeOn(Scheduler s) { return new n_2<>(o.subscribeOn(s)); }

    public n_2<T> observeOn(Scheduler s) { return new n_2<>(o.observeOn(s)); }

    public <R> n_2<R> map(Function<? super T, ? extends R> f) { return new n_2<>(o.map(f)); }

    public <R> n_2<R> flatMap(Function<? super T, ? extends ObservableSource<? extends R>> f) { return new n_2<>(o.flatMap(f)); }

    public <R> n_2<R> switchMap(Function<? super T, ? extends ObservableSource<? extends R>> f) { return new n_2<>(o.switchMap(f)); }

    public <R> n_2<R> concatMap(Function<? super T, ? extends ObservableSource<? extends R>> f) { return new n_2<>(o.concatMap(f)); }

    public n_2<T> retryWhen(Function<? super io.reactivex.Observable<Throwable>, ? extends ObservableSource<?>> f) { return new n_2<>(o.retryWhen(f)); }

    public n_2<T> filter(Predicate<? super T> p) { return new n_2<>(o.filter(p)); }

    public n_2<T> doOnNext(Consumer<? super T> c) { return new n_2<>(o.doOnNext(c)); }

    public n_2<T> doOnError(Consumer<? super Throwable> c) { return new n_2<>(o.doOnError(c)); }

    public n_2<T> doOnComplete(Action a) { return new n_2<>(o.doOnComplete(a)); }

    public n_2<T> doFinally(Action a) { return new n_2<>(o.doFinally(a)); }

    public n_2<T> debounce(long t, TimeUnit unit) { return new n_2<>(o.debounce(t, unit)); }

    public n_2<T> throttleFirst(long t, TimeUnit unit) { return new n_2<>(o.throttleFirst(t, unit)); }

    public n_2<T> delay(long t, TimeUnit unit) { return new n_2<>(o.delay(t, unit)); }

    public n_2<T> take(long n) { return new n_2<>(o.take(n)); }

    public n_2<T> take(long time, TimeUnit unit, Scheduler s) { return new n_2<>(o.take(time, unit, s)); }

    public n_2<T> skip(long n) { return new n_2<>(o.skip(n)); }

    public n_2<T> distinctUntilChanged() { return new n_2<>(o.distinctUntilChanged()); }

    public n_2<T> onErrorReturn(Function<? super Throwable, ? extends T> f) { return new n_2<>(o.onErrorReturn(f)); }

    public n_2<T> onErrorResumeNext(Function<? super Throwable, ? extends ObservableSource<? extends T>> f) { return new n_2<>(o.onErrorResumeNext(f)); }

    public n_2<T> retry(long times) { return new n_2<>(o.retry(times)); }

    public n_2<T> startWith(T item) { return new n_2<>(o.startWith(item)); }

    public n_2<io.reactivex.schedulers.Timed<T>> timeInterval(TimeUnit unit) { return new n_2<>(o.timeInterval(unit)); }

    public n_2<T> hide() { return new n_2<>(o.hide()); }

    public <R> n_2<R> compose(io.reactivex.ObservableTransformer<? super T, ? extends R> composer) {
        return new n_2<>(o.compose(composer));
    }

    public <R> n_2<R> compose(final t<? super T, ? extends R> composer) {
        return w((ObservableSource<R>) composer.apply((n_2) this));
    }

    public w<List<T>> toList() { return new w<>(o.toList()); }

    public w<T> firstOrError() { return new w<>(o.firstOrError()); }

    public j_2<T> toFlowable(io.reactivex.BackpressureStrategy st) { return new j_2<>(o.toFlowable(st)); }
}
