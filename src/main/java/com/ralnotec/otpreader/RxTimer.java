/*
 * Runs a one-shot countdown that ticks every second for a fixed number of seconds and reports each
 * elapsed second and the end to a Listener. The Builder gathers the timeout, listener, logger and
 * scheduler source, and its startTimer runs the private constructor, which starts counting at
 * once. Ticks go through onSecondElapsed and the end through onCountdownFinished. Both the finish
 * and stopTimer release the current subscription through removePreviousTimerDisposable.
 */
package com.ralnotec.otpreader;

import com.ralnotec.otpreader.util.Logger;
import com.ralnotec.rx.RxSchedulers;
import com.ralnotec.rx.RxSchedulersAbstractBase;

import j.d.c0.a;
import j.d.c0.b;
import j.d.n_2;

import java.util.concurrent.TimeUnit;

public class RxTimer {

    private final Builder builder;
    private final String TAG = RxTimer.class.getSimpleName();
    private a compositeDisposable;

    private b timerDisposable;
    private RxSchedulersAbstractBase rxScheduler;
    private Logger logger;

    /**
     * Each tick value is incremented by one before logging and reporting, so a first tick value of
     * 0 is reported as 1 second elapsed. With callbacks disabled, only the log line remains.
     */
    private void onSecondElapsed(boolean disableCallbackForTimeElapsed, Listener timerListener, Long timeElapsedInSec) throws Exception {
        logger.log(TAG, "timeElapsedInSec:" + (timeElapsedInSec + 1));
        if (!disableCallbackForTimeElapsed)
            timerListener.timeElapsedSoFarInSec(timeElapsedInSec + 1);
    }

    private void onError(Throwable throwable) throws Exception {
        logger.log(TAG, throwable.getMessage(), throwable);
    }

    /**
     * Unless callbacks are disabled, the full timeout is reported as the last elapsed value.
     * onTimeoutOccurred fires either way, because only elapsed-time callbacks can be switched off.
     * builder.timerListener is the same object that startTimer passed in as timerListener.
     */
    private void onCountdownFinished(boolean disableCallbackForTimeElapsed, Listener timerListener, long totalTimeInSec) throws Exception {
        logger.log(TAG, "time's up!");
        if (!disableCallbackForTimeElapsed)
            timerListener.timeElapsedSoFarInSec(totalTimeInSec);
        builder.timerListener.onTimeoutOccurred();
        removePreviousTimerDisposable();
    }

    public interface Listener {
        void timeElapsedSoFarInSec(long timeElapsedSoFarInSec);

        void onTimeoutOccurred();
    }

    public static class Builder {

        private final Listener timerListener;
        private long timeOutInSec;
        private boolean disableCallbacksForTimeElapsed;
        private Logger logger;
        private RxSchedulersAbstractBase rxScheduler;

        public Builder(Listener timerListener, long timeOutInSec) {
            this.timerListener = timerListener;
            // A non-positive timeout leaves the field at 0.
            if (timeOutInSec > 0)
                this.timeOutInSec = timeOutInSec;
        }

        public Builder setDisableCallbacksForTimeElapsed(boolean disableCallbacksForTimeElapsed) {
            this.disableCallbacksForTimeElapsed = disableCallbacksForTimeElapsed;
            return this;
        }

        public Builder setLogger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public Builder setRxScheduler(RxSchedulersAbstractBase rxScheduler) {
            this.rxScheduler = rxScheduler;
            return this;
        }

        public RxTimer startTimer() {
            return new RxTimer(this);
        }
    }

    // Emits once per second on the computation scheduler until the timeout, delivered on the main thread
    private n_2<Long> getTimerObservable(long timeOutInSec,
                                         RxSchedulersAbstractBase rxScheduler) {
        return n_2.interval(1, TimeUnit.SECONDS, rxScheduler.getComputationScheduler())
                .take(timeOutInSec, TimeUnit.SECONDS, rxScheduler.getComputationScheduler())
                .observeOn(rxScheduler.getMainThreadScheduler());
    }

    private void injectDependencies(Builder builder) {
        logger = builder.logger != null ? builder.logger : new Logger();
        rxScheduler = builder.rxScheduler != null ? builder.rxScheduler
                : new RxSchedulers();
    }

    /**
     * The current subscription is removed from the container and disposed. timerDisposable is not
     * cleared, so a later call runs on the same object again.
     */
    private void removePreviousTimerDisposable() {
        if (timerDisposable != null) {
            compositeDisposable.a(timerDisposable);
            timerDisposable.dispose();
        }
    }

    private void startTimer(long timeOutInSec,
                            RxSchedulersAbstractBase rxScheduler,
                            Listener timerListener,
                            boolean disableCallbackForTimeElapsed) {
        // Any earlier subscription is released before a new one is made, so each RxTimer runs only
        // one countdown at a time.
        removePreviousTimerDisposable();
        timerDisposable = getTimerObservable(timeOutInSec, rxScheduler)
                .subscribe(timeElapsedInSec -> onSecondElapsed(disableCallbackForTimeElapsed, timerListener, timeElapsedInSec),
                        throwable -> onError(throwable),
                        () -> onCountdownFinished(disableCallbackForTimeElapsed, timerListener, timeOutInSec));
        compositeDisposable.c(timerDisposable);
    }

    public void stopTimer() {
        removePreviousTimerDisposable();
    }

    /**
     * compositeDisposable is created before startTimer, because startTimer adds the new
     * subscription to it.
     */
    private RxTimer(Builder builder) {
        this.builder = builder;
        compositeDisposable = new a();
        injectDependencies(builder);
        startTimer(builder.timeOutInSec,
                rxScheduler,
                builder.timerListener,
                builder.disableCallbacksForTimeElapsed);
    }
}
