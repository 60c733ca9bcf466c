package com.ralnotec.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.SingleTransformer;

/**
 * The schedulers the SDK runs its work on; RxSchedulers gives the real ones and RxSchedulersTest
 * one injected scheduler for all three.
 */
public abstract class RxSchedulersAbstractBase {

    public abstract Scheduler getMainThreadScheduler();

    public abstract Scheduler getComputationScheduler();

    public abstract Scheduler getIOScheduler();

    /**
     * Subscribes upstream on the IO scheduler and delivers on the main thread scheduler.
     */
    public <T> ObservableTransformer<T, T> getIOToMainTransformer() {
        return upstream -> upstream.subscribeOn(getIOScheduler()).observeOn(getMainThreadScheduler());
    }

    public <T> SingleTransformer<T, T> getIOToMainTransformerSingle() {
        return upstream -> upstream.subscribeOn(getIOScheduler()).observeOn(getMainThreadScheduler());
    }
}
