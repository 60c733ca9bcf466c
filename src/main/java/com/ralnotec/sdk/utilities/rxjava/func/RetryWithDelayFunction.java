/*
 * Supplies the handler for RxJava retryWhen. Each upstream error maps to a timer that triggers a
 * resubscription after the delay. Once the counter reaches maxRetries, a RetryExhaustedThrowable
 * ends the stream. The counter is instance state, so every stream given the same instance adds to
 * one shared count.
 */
package com.ralnotec.sdk.utilities.rxjava.func;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

//Retries after a fixed delay until maxRetries attempts have been made.
public class RetryWithDelayFunction implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final int maxRetries;
    private final long retryDelayMillis;
    private int retryCount;

    public RetryWithDelayFunction(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
        this.retryCount = 0;
    }

    private ObservableSource<?> delayBeforeRetry(final Throwable throwable) throws Exception {
        // The increment happens before the comparison. With maxRetries 3, the first and second
        // errors get a timer and the third emits RetryExhaustedThrowable, so the stream is retried
        // twice.
        if (++retryCount < maxRetries) {
            return Observable.timer(retryDelayMillis,
                    TimeUnit.MILLISECONDS);
        }

        return Observable.error(new RetryExhaustedThrowable());
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> attempts) throws Exception {
        return attempts.flatMap(throwable -> delayBeforeRetry(throwable));
    }

    public static class RetryExhaustedThrowable extends Throwable {
    }
}
