/*
 * Supplies the production schedulers: Android's main thread for UI work, RxJava's computation pool
 * for CPU-bound work and its io pool for blocking input and output.
 */
package com.ralnotec.rx;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers extends RxSchedulersAbstractBase {
    public Scheduler getMainThreadScheduler() {
        return AndroidSchedulers.mainThread();
    }

    public Scheduler getComputationScheduler() {
        return Schedulers.computation();
    }

    public Scheduler getIOScheduler() {
        return Schedulers.io();
    }
}
