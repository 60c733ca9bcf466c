/*
 * Applies the SDK's shared schedulers to a stream, so work subscribes on the IO scheduler and
 * results are observed on the main thread scheduler.
 */
package com.ralnotec.sdk.utilities;

import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.NucleiApplication;

import j.d.n_2;

public class RxApiUtil {
    private static RxSchedulersAbstractBase rxSchedulersAbstractBase;

    static {
        // Read once when the class is first used, so the application instance and its component
        // must already exist by then.
        rxSchedulersAbstractBase = NucleiApplication.getInstance().getComponent().getRxSchedular();
    }

    public static <T> n_2<T> build(n_2<T> observable) {
        return observable.observeOn(rxSchedulersAbstractBase.getMainThreadScheduler())
                .subscribeOn(rxSchedulersAbstractBase.getIOScheduler());
    }
}
