package com.ralnotec.sdk.provider;

import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Utility class to organise code for timers
 */

public class RxUtil {
    /**
     * Waits DELAY_IN_BACKGROUND seconds, then runs the callback off the main thread.
     */
    public static void doInBackground(Executor runnable) {
        doInBackground(DELAY_IN_BACKGROUND, runnable);
    }

    /**
     * Waits DELAY_IN_FOREGROUND seconds, then runs the callback on the Android main thread.
     */
    public static void initWithDelay(Executor runnable) {
        initWithDelay(DELAY_IN_FOREGROUND, runnable);
    }

    /**
     * delay() emits on RxJava's computation scheduler, so doNext runs there. An exception thrown
     * by doNext reaches the error consumer and is logged, not rethrown.
     */
    public static void doInBackground(long delay, final Executor runnable) {
        Observable.just(1).delay(delay, TimeUnit.SECONDS).subscribe(ob -> runnable.doNext(), throwable -> Logger.logException(RxUtil.class.getSimpleName(), throwable));
    }

    public static void initWithDelay(long delaytime, final Executor runnable) {
        // observeOn is needed because delay() alone would run doNext on a computation thread, not
        // the main thread.
        Observable.just(1).delay(delaytime, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(ob -> runnable.doNext(), throwable -> Logger.logException(RxUtil.class.getSimpleName(), throwable));
    }


    // Releases the given disposable asynchronously; a null disposable is ignored
    public static void onLifeCycleUnsubscribe(final Disposable disposable) {
        Observable.just(true)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Not required for implementation
                    }

                    @Override
                    public void onNext(Boolean o) {
                        if (disposable != null)
                            disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Not required for implementation
                    }

                    @Override
                    public void onComplete() {
                        // Not required for implementation
                    }
                });

    }

    /**
     * A utility function to generate the polling of the request
     *
     * @param pollInMillis      the time of poll required in millis
     * @param stopWhenObservale provides a signal to denote when to stop polling
     * @return An observable of that value
     */
    public static Observable<Integer> poll(final long pollInMillis, Observable<Boolean> stopWhenObservale) {

        // The counter lives in this one ObservableOnSubscribe, so it keeps counting across repeats
        // and across later subscribers. For example, with pollInMillis 500 it emits 0 at once,
        // then 1 after about 500 ms and 2 after about 1000 ms.
        return Observable.create(new ObservableOnSubscribe<Integer>() {

            int n = 0;

            @Override
            public void subscribe(ObservableEmitter<Integer> e) {
                // Completing after each value lets repeatWhen resubscribe after the delay. Polling
                // stops when stopWhenObservale emits any value, true or false.
                e.onNext(n++);
                e.onComplete();
            }

        }).repeatWhen(completed -> completed.delay(pollInMillis, TimeUnit.MILLISECONDS)).takeUntil(stopWhenObservale);
    }

    /**
     * Both delays are in seconds.
     */
    public static long DELAY_IN_BACKGROUND = 2;
    public static long DELAY_IN_FOREGROUND = 1;

    public interface Executor {
        void doNext();
    }
}
