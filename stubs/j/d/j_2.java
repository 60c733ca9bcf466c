// Stand-in for the app's shrunk copy of RxJava 2 (io.reactivex); hands on to the served RxJava 2.2.21.
package j.d;

import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import j.d.c0.b;
import org.reactivestreams.Publisher;

/** Flowable (shrunk name): wraps a served io.reactivex.Flowable. */
public class j_2<T> implements Publisher<T> {
    final io.reactivex.Flowable<T> o;

    j_2(io.reactivex.Flowable<T> o) { this.o = o; }

    public static <T> j_2<T> w(Publisher<T> src) {
        if (src instanceof j_2) return (j_2<T>) src;
        return new j_2<>(io.reactivex.Flowable.fromPublisher(src));
    }

    @Override
    public void subscribe(org.reactivestreams.Subscriber<? super T> s) { o.subscribe(s); }

    public b subscribe() { return b.w(o.subscribe()); }

    /** subscribe */
    public b n() { return subscribe(); }

    public b subscribe(Consumer<? super T> onNext) { return b.w(o.subscribe(onNext)); }

    public b subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) { return b.w(o.subscribe(onNext, onError)); }

    public j_2<T> subscribeOn(Scheduler s) { return new j_2<>(o.subscribeOn(s)); }

    /** subscribeOn */
    public j_2<T> r(Scheduler s) { return subscribeOn(s); }

    public j_2<T> observeOn(Scheduler s) { return new j_2<>(o.observeOn(s)); }

    /** observeOn */
    public j_2<T> h(Scheduler s) { return observeOn(s); }

    /** subscribeOn */
    public j_2<T> k(Scheduler s) { return subscribeOn(s); }

    /** observeOn */
    public j_2<T> g(Scheduler s) { return observeOn(s); }

    /** subscribe */
    public b h(Consumer<? super T> onNext, Consumer<? super Throwable> onError) { return subscribe(onNext, onError); }

    public j_2<T> doOnError(Consumer<? super Throwable> c) { return new j_2<>(o.doOnError(c)); }

    /** doOnError */
    public j_2<T> d(Consumer<? super Throwable> c) { return doOnError(c); }

    public <R> j_2<R> map(Function<? super T, ? extends R> f) { return new j_2<>(o.map(f)); }

    /** flatMap */
    public <R> j_2<R> d(Function<? super T, ? extends Publisher<? extends R>> f) { return flatMap(f); }

    public <R> j_2<R> flatMap(Function<? super T, ? extends Publisher<? extends R>> f) { return new j_2<>(o.flatMap(f)); }

    public n_2<T> toObservable() { return new n_2<>(o.toObservable()); }
}
