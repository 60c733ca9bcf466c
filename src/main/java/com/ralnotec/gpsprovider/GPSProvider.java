package com.ralnotec.gpsprovider;

import com.ralnotec.sdk.R;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.ralnotec.gpsprovider.config.LocationParams;
import com.ralnotec.gpsprovider.logger.ILogger;
import com.ralnotec.gpsprovider.logger.Logger;
import com.ralnotec.gpsprovider.providers.LocationGooglePlayServicesProvider;
import com.ralnotec.gpsprovider.rx.RxFactory;
import com.ralnotec.gpsprovider.rx.RxLocationSettings;
import com.ralnotec.permissionhelper.PermissionHandler;
import com.ralnotec.permissionhelper.PermissionUtils;
import com.ralnotec.rx.RxSchedulers;
import com.ralnotec.rx.RxSchedulersAbstractBase;

import j.d.c0.a;
import j.d.k0.b;
import j.d.n_2;
import j.d.s;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Fetches the user's location, taking care of the location permission, the location settings prompt
 * and timeouts with retries. Internally it uses Rx.
 * <p>
 * To use it, create an object of Builder.
 * Builder Constructor requires
 * 1. context
 * 2. Callback (implemented LocationQueryCallback)
 * 3. Disposable Bag
 * Optional parameters
 * 1. Timeout in Seconds
 * 2. Retry count on timeout
 * 3. Logger
 * 4. Schedulers
 * Build method returns an object of GPSProvider.
 * Through this object, you can directly request for user Location,
 * passing LocationParams which determine how the Location is fetched.
 * Updates (eg. retrying because of Timeout) are delivered to the callback.
 */
public class GPSProvider {
    private final int timeOutInSec;
    private final LocationQueryCallback callback;
    private final Context context;
    /**
     * Holds subscription and dispose them when no longer required
     */
    private final io.reactivex.internal.disposables.DisposableContainer lifecycle;
    private final ILogger logger;
    private final RxSchedulersAbstractBase rxSchedulersAbstractBase;
    private final String TAG = GPSProvider.class.getSimpleName();
    private io.reactivex.disposables.Disposable locationDisposable;
    /**
     * Keeps information about retry count when location times out
     */
    private int variableRetryCount;
    private final int defaultRetryCount;
    private RxLocationSettings rxLocationSettings;
    /**
     * One subject serves every request made through this instance, so the prompt answers for all
     * requests arrive on the same stream.
     */
    private final b<Boolean> userResponseLocationPromptSubject = b.d();


    private GPSProvider(com.ralnotec.gpsprovider.GPSProvider.Builder builder) {
        context = builder.context;
        callback = builder.callback;
        lifecycle = builder.compositeDisposable;
        timeOutInSec = builder.timeoutInSec;
        defaultRetryCount = builder.defaultRetryCount;
        // When no logger or schedulers are set, default instances are used.
        logger = builder.iLogger == null ? new Logger() : builder.iLogger;
        rxSchedulersAbstractBase = builder.rxSchedulersAbstractBase == null
                ? new RxSchedulers() : builder.rxSchedulersAbstractBase;
        logger.log(TAG, "initialized gpsprovider with timeoutInSec:" + timeOutInSec + " retryCount:" + defaultRetryCount);
    }

    private s<Location> getLocationAfterEnabled(final LocationParams params, Boolean aBoolean) throws Exception {
        return switchToLocationObservable(params);
    }

    /**
     * on fetching location or timeout or any other exceptional case, stop progress bar view
     */
    private void hideProgressBarOnResult(Boolean aBoolean) throws Exception {
        callback.hideProgressBar();
    }



    /**
     * A false value tells the user that enabling was refused and is filtered out, so no fetch
     * starts for it. A true value shows the progress bar before the fetch.
     */
    private boolean filterLocationEnabled(boolean enabled) {
        if (enabled) {
            logger.log(TAG, "location enabled");
            showProgressBar();
        } else {
            logger.log(TAG, "locationEnablingDeniedByUser()");
            locationEnablingDeniedByUser();
            lifecycle.delete(locationDisposable);
        }
        return enabled;
    }

    /**
     * fetch user location through the query param provided.
     */
    private void getCurrentUserLocation(final LocationParams params) {
        logger.log(TAG, "getCurrentUserLocation()");
        // throttleFirst lets only the first settings result within a second go on to the enable
        // check. Each switchMap drops the pending prompt wait or fetch when a newer value arrives.
        // firstOrError ends the chain after the first location.
        locationDisposable = RxFactory.getLocationProviderSettingsObservable(params, context, logger, rxSchedulersAbstractBase)
                .throttleFirst(1, TimeUnit.SECONDS)
                .switchMap(providerWrapper -> switchToEnableLocationObservable(providerWrapper))
                .filter(enabled -> filterLocationEnabled(enabled))
                .switchMap(aBoolean -> getLocationAfterEnabled(params, aBoolean))
                .firstOrError()
                .compose(rxSchedulersAbstractBase.getIOToMainTransformerSingle())
                .subscribe(location -> GPSProvider.this.onLocationReceived(location), throwable -> GPSProvider.this.onLocationFetchError(throwable));
        lifecycle.add(locationDisposable);
    }

    /**
     * if user denies enabling location then notify him about the same in view
     */
    private void notifyLocationEnablingDenied(Boolean aBoolean) throws Exception {
        callback.locationEnablingDeniedByUser();
    }


    /**
     * This ends a request, either on a non-timeout error or on a timeout with no retries left. The
     * error is reported first, then the progress bar is hidden.
     */
    private void handleTerminatingError(final Throwable throwable) {
        logger.log(TAG, "handleTerminatingError()");
        callback.locationError(throwable);
        hideProgressBar();
    }

    /**
     * retry on location timeout while retries are left, otherwise report the error
     */
    private void handleTimeoutException(final Throwable throwable, final LocationParams params) {
        // Every timeout first reports the retries still left, so the total number of attempts is
        // retryCount + 1. With a retry count of 2: the first timeout reports 2 and logs
        // "retrying:1/2", the second reports 1 and logs "2/2", and the third reports 0 and ends
        // the request with locationError.
        if (throwable instanceof TimeoutException) {
            callback.timeoutOccurred(variableRetryCount);
            if (variableRetryCount > 0) {
                variableRetryCount--;
                logger.log(TAG, "timeout occured. retrying:" +
                        (defaultRetryCount - variableRetryCount) + "/" + defaultRetryCount);
                callback.retryingLocation();
                getCurrentUserLocation(params);
            } else {
                logger.log(TAG, "timeout occured. no further retry allowed");
                handleTerminatingError(throwable);
            }
        } else {
            logger.log(TAG, "error occurred but it's not timeout exception");
            handleTerminatingError(throwable);
        }
    }

    /**
     * send notification to stop progress bar to view
     */
    private void hideProgressBar() {
        // View callbacks are posted through the main-thread scheduler, so they run on the main
        // thread whatever thread calls them. The subscription joins lifecycle.
        lifecycle.add(
                n_2.just(true)
                        .observeOn(rxSchedulersAbstractBase.getMainThreadScheduler())
                        .subscribe(aBoolean -> hideProgressBarOnResult(aBoolean)));
    }

    private void verifyLocationPermissionAfterThrottle(LocationParams params, Boolean aBoolean) throws Exception {
        verifyLocationPermission(params);
    }

    /**
     * send notification to view when user denies location prompt request
     */
    private void locationEnablingDeniedByUser() {
        lifecycle.add(
                n_2.just(true)
                        .observeOn(rxSchedulersAbstractBase.getMainThreadScheduler())
                        .subscribe(aBoolean -> notifyLocationEnablingDenied(aBoolean)));
    }

    private void logFetchError(Throwable throwable) throws Exception {
        logger.log(TAG, throwable);
    }

    /**
     * send notification to start progress bar into view
     */
    private void notifyShowProgressBar(Boolean aBoolean) throws Exception {
        callback.showProgressBar();
    }

    private void onLocationFetchError(final Throwable throwable) {
        logger.log(TAG, "onLocationFetchError():" + throwable + " TheadID:" + Thread.currentThread().getId());
    }

    private void onLocationReceived(final Location location) {
        logger.log(TAG, "onLocatoinReceived : location: lat:" + location.getLatitude() + " lon:" + location.getLongitude()
                + " threadId :" + Thread.currentThread().getId());
        // The progress bar is hidden before the location is handed to the callback.
        hideProgressBar();
        callback.onLocationReceived(location);
    }

    //handle errors of the location observable here, retrying on timeout
    private void handleTimeoutFromObservable(LocationParams params, Throwable throwable) throws Exception {
        handleTimeoutException(throwable, params);
    }

    /**
     * handle permission result here and proceed is being allowed by user
     */
    private void onPermissionResult(final LocationParams params, final HashMap<String, Integer> integerIntegerMap) {
        // Both fine and coarse access are requested, but only the fine-location result decides.
        // The map must hold that key, because a missing entry throws when unboxed to int.
        final int status = integerIntegerMap.get(Manifest.permission.ACCESS_FINE_LOCATION);
        switch (status) {
            // A blocked permission shows the ask-again prompt as well as notifying the callback.
            // Values other than -2, -1 and 0 fall to default and reach no callback.
            case -2:
                logger.log(TAG, "Location Permission Bocked");
                PermissionUtils.askBlockedPermission(context, R.string.tz_app_permission, R.string.tz_ask_for_location_permission);
                callback.onLocationPermissionBlocked();
                break;
            case -1:
                logger.log(TAG, "Location Permission Denied");
                callback.onLocationPermissionDenied();
                break;
            case 0:
                logger.log(TAG, "Location Permission Granted");
                getCurrentUserLocation(params);
                break;
            default:
                break;
        }
    }

    /**
     * once location is enabled, start progress bar view
     */
    private void showProgressBar() {
        lifecycle.add(
                n_2.just(true)
                        .observeOn(rxSchedulersAbstractBase.getMainThreadScheduler())
                        .subscribe(aBoolean -> notifyShowProgressBar(aBoolean)));
    }


    /**
     * There is no point to request location when location is already enabled. switch to the location fetch observable
     * when enabled else handle location prompt request
     */
    private n_2<Boolean> switchToEnableLocationObservable(RxLocationSettings.ProviderWrapper providerWrapper) {
        rxLocationSettings = providerWrapper.locationSettings;
        // When location is already on, the chain goes straight to fetching. Otherwise it waits for
        // the user's answer, which arrives through the shared subject.
        if (providerWrapper.locationStatus == RxLocationSettings.LocationStatus.ENABLED) {
            return n_2.just(true);
        } else {
            //wait for the user's response to the location enabling prompt
            rxLocationSettings.setPublishSubject(userResponseLocationPromptSubject);
            return userResponseLocationPromptSubject;
        }
    }

    /**
     * initialize location observable with a selected location query
     */
    private n_2<Location> switchToLocationObservable(LocationParams params) {
        // The timeout covers one location fetch. Its error is handled by doOnError, which retries
        // or reports, before the subscriber's error handler, and that handler only logs.
        return n_2.w(RxFactory.getLocationObservable(params, context, logger, new LocationGooglePlayServicesProvider())
                .timeout(timeOutInSec, TimeUnit.SECONDS)
                .compose(rxSchedulersAbstractBase.getIOToMainTransformer())
                .doOnError(throwable -> handleTimeoutFromObservable(params, throwable)));
    }

    /**
     * verify is user has given the location access permission. proceed otherwise
     */
    private void verifyLocationPermission(final LocationParams params) {
        logger.log(TAG, "verifyPermission() current thread id: " + Thread.currentThread().getId());
        PermissionHandler permissionHandler = PermissionHandler.request(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
        permissionHandler.setListener(map -> onPermissionResult(params, map));
    }

    /**
     * rxLocationSettings is set only once a settings result has arrived, so activity results
     * received before the first query are ignored.
     */
    public void onActivityResults(int requestCode, int resultCode, Intent data) {
        if (rxLocationSettings != null)
            rxLocationSettings.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * request user current location through query param
     */
    public void requestUserLocation(final LocationParams params) {
        // The retry budget is reset only here. Retries re-enter through getCurrentUserLocation, so
        // they keep counting down within one request.
        variableRetryCount = defaultRetryCount;
        // The permission request is made on the main-thread scheduler. Errors in this step are
        // only logged.
        lifecycle.add(n_2.just(true)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(rxSchedulersAbstractBase.getMainThreadScheduler())
                .subscribe(aBoolean -> verifyLocationPermissionAfterThrottle(params, aBoolean),
                        this::logFetchError)
        );
    }


    public static class Builder {
        private static final int DEFAULT_TIMEOUT_IN_SEC = 10;
        private Context context;
        private io.reactivex.internal.disposables.DisposableContainer compositeDisposable;
        private LocationQueryCallback callback;
        private ILogger iLogger;
        private RxSchedulersAbstractBase rxSchedulersAbstractBase;
        private int defaultRetryCount = 0;
        private int timeoutInSec = DEFAULT_TIMEOUT_IN_SEC;

        /**
         * @param context            invoking context
         * @param callback           callback where developers will get updates on requests
         * @param compositeDisposable subscription disposables
         */
        public Builder(Context context, LocationQueryCallback callback, io.reactivex.internal.disposables.DisposableContainer compositeDisposable) {
            this.context = context;
            this.callback = callback;
            this.compositeDisposable = compositeDisposable;
        }

        public GPSProvider build() {
            return new GPSProvider(this);
        }

        public Builder setLogger(ILogger logger) {
            iLogger = logger;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            // A negative retry count is treated as 0, meaning one attempt and no retries.
            defaultRetryCount = retryCount < 0 ? 0 : retryCount;
            return this;
        }

        public Builder setScheduler(RxSchedulersAbstractBase rxSchedulersAbstractBase) {
            this.rxSchedulersAbstractBase = rxSchedulersAbstractBase;
            return this;
        }

        public Builder setTimeoutInSeconds(int timeoutInSec) {
            // A zero or negative timeout falls back to the 10-second default.
            this.timeoutInSec = timeoutInSec <= 0 ? DEFAULT_TIMEOUT_IN_SEC : timeoutInSec;
            return this;
        }
    }
}
