/*
 * Adapts callback-based location APIs into RxJava Observables. Location updates come from a
 * SmartLocation control built from the context, logger, provider and params; it is started when a
 * subscriber arrives and stopped when that subscription is disposed. Settings checks build a fresh
 * RxLocationSettings for each subscription and pick high-accuracy or balanced priority from the
 * params. They emit its ProviderWrapper results through the transformer taken from the supplied
 * schedulers object.
 */
package com.ralnotec.gpsprovider.rx;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.ralnotec.gpsprovider.SmartLocation;
import com.ralnotec.gpsprovider.config.LocationParams;
import com.ralnotec.gpsprovider.logger.ILogger;
import com.ralnotec.gpsprovider.providers.LocationProvider;
import com.ralnotec.rx.RxSchedulersAbstractBase;

import io.reactivex.Observable;

public class RxFactory {

    /**
     * Every subscriber calls start on the same control and receives each location on its own
     * emitter. Disposing calls stop, so a later subscriber starts the control again.
     */
    private static Observable<Location> ObservableFrom(final SmartLocation.LocationControl locationControl) {
        return Observable.<Location>create(emitter ->
                locationControl.start(emitter::onNext))
                .doOnDispose(locationControl::stop);
    }

    public static Observable<Location> getLocationObservable(LocationParams locationParams, Context context,
                                                              ILogger logger, LocationProvider locationProvider) {
        return ObservableFrom(SmartLocation.with(context, logger).location(locationProvider).config(locationParams));
    }

    public static Observable<RxLocationSettings.ProviderWrapper> getLocationProviderSettingsObservable(
            LocationParams locationParams, Context context,
            ILogger logger, RxSchedulersAbstractBase rxSchedulersAbstractBase) {
        // This is a reference comparison against the NAVIGATION_PURPOSE constant. Only that exact
        // instance gets high accuracy; any other params, including null, get balanced power
        // accuracy.
        if (locationParams == LocationParams.NAVIGATION_PURPOSE) {
            return getLocationSettingsProviderWrapper(context, LocationRequest.PRIORITY_HIGH_ACCURACY, logger, rxSchedulersAbstractBase);
        } else {
            return getLocationSettingsProviderWrapper(context, LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, logger, rxSchedulersAbstractBase);
        }
    }

    private static Observable<RxLocationSettings.ProviderWrapper> getLocationSettingsProviderWrapper(Context context,
                                                                                                     int locationRequestMode,
                                                                                                     ILogger logger,
                                                                                                     RxSchedulersAbstractBase rxSchedulersAbstractBase) {
        return Observable.<RxLocationSettings.ProviderWrapper>create(emitter -> new RxLocationSettings(emitter).init(context, logger, locationRequestMode)).compose(rxSchedulersAbstractBase.getIOToMainTransformer());
    }

}
