// Stand-in for the app's shrunk copy of RxJava 2 (io.reactivex); hands on to the served RxJava 2.2.21.
package j.d;

import java.util.concurrent.Callable;

/** Observable under its own name in the shrunk package. */
public class Observable<T> extends n_2<T> {
    Observable(io.reactivex.Observable<T> o) { super(o); }

    public static <T> Observable<T> fromCallable(Callable<? extends T> c) { return new Observable<>(io.reactivex.Observable.fromCallable(c)); }

    public static <T> Observable<T> just(T item) { return new Observable<>(io.reactivex.Observable.just(item)); }
}
