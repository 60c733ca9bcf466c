package com.ralnotec.sdk.Factory;

import android.content.Context;

import com.ralnotec.vitals.SystemUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Factory to get Observable for various async operation
 *
 */
public class ObservableFactory {

    /**
     * Emits a single value and does not complete. An exception thrown here reaches the
     * subscriber's onError through Observable.create.
     */
    private static void pushAdvertisingClientId(Context context, ObservableEmitter<String> observableEmitter) throws Exception {
        observableEmitter.onNext(SystemUtils.getAdvertisingClientId(context));
    }

    /**
     * The Observable which is responsible for getting the advertising client id
     */
    public static Observable<String> getAdvertisingClientIdObservable(final Context context) {
        // The lookup is lazy: it runs again on each subscription, on whatever scheduler the
        // subscriber picks.
        return Observable.create(observableEmitter -> pushAdvertisingClientId(context, observableEmitter));
    }

}
