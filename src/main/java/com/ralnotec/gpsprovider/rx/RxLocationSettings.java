/*
 * Checks through Google Play services whether the device's location settings satisfy a request of
 * a chosen priority, and reports the outcome to an RxJava emitter. init stores the context, logger
 * and mode, then builds and connects a GoogleApiClient that calls back into this object.
 * onConnected then runs checkLocationSettings, whose result callback emits a ProviderWrapper
 * carrying a LocationStatus and this instance. When the user must resolve the settings, the
 * hosting Activity has to forward its onActivityResult here to report the answer and disconnect.
 * Because logger is set only in init, init must run before any other method.
 */
package com.ralnotec.gpsprovider.rx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.ralnotec.gpsprovider.logger.ILogger;
import com.ralnotec.gpsprovider.utils.LocationStore;

import io.reactivex.ObservableEmitter;
import j.d.k0.b;

public class RxLocationSettings implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code passed to startResolutionForResult; onActivityResult ignores results that carry
     * any other code.
     */
    public static final int REQUEST_CHECK_SETTINGS = 20001;
    public static final int REQUEST_PLACE_PICKER = 20005;

    private final String TAG = RxLocationSettings.class.getSimpleName();
    private static final String GMS_ID = "GMS";

    private GoogleApiClient client;
    private LocationStore locationStore;
    private ILogger logger;
    private Context context;
    /**
     * Optional and set through setPublishSubject. Only onActivityResult uses it, passing true or
     * false for the user's answer, and it is skipped when null.
     */
    private b<Boolean> publishSubject;
    private int locationRequestMode;
    private boolean checkLocationSettings;
    private boolean fulfilledCheckLocationSettings;
    /**
     * Emitter of the Observable created in RxFactory; it receives one ProviderWrapper for each
     * settings result the callback handles.
     */
    private ObservableEmitter<ProviderWrapper> subscriber;

    public RxLocationSettings(ObservableEmitter<ProviderWrapper> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onConnected(Bundle bundle) {
        logger.log(TAG, "onConnected");
        checkLocationSettings();
    }

    @Override
    public void onConnectionSuspended(int i) {
        logger.log(TAG, "onConnectionSuspended " + i);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        logger.log(TAG, "onConnectionFailed " + connectionResult.toString());
    }

    /**
     * Builds a request with a 500 ms interval and fastest interval, zero smallest displacement,
     * and the priority chosen in init. setAlwaysShow(true) asks that the resolution dialog be
     * shown. The check needs a connected client, which is why onConnected is what calls this.
     */
    public void checkLocationSettings() {
        LocationRequest locationRequest = LocationRequest.create()
                .setFastestInterval(500)
                .setInterval(500)
                .setSmallestDisplacement(0)
                .setPriority(locationRequestMode);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(client, builder.build());
        result.setResultCallback(settingsResultCallback);
    }

    /**
     * Prefers the fused provider's last fix while the client is connected. Otherwise it falls back
     * to what LocationStore returns for the GMS_ID key, and returns null when neither source has a
     * location.
     */
    public Location getLastLocation() {

        if (client != null && client.isConnected()) {
            return LocationServices.FusedLocationApi.getLastLocation(client);
        }

        if (locationStore != null) {
            Location loc = locationStore.get(GMS_ID);
            if (loc != null) {
                return loc;
            }
        }
        return null;
    }

    /**
     * SUCCESS emits ENABLED and then disconnects. RESOLUTION_REQUIRED may launch the system dialog
     * and emits DISABLED, leaving the client connected for onActivityResult.
     * SETTINGS_CHANGE_UNAVAILABLE disconnects before emitting HELPLESS. Any other status code
     * emits nothing.
     */
    private ResultCallback<LocationSettingsResult> settingsResultCallback = new ResultCallback<LocationSettingsResult>() {
        @Override
        public void onResult(LocationSettingsResult locationSettingsResult) {

            Status status = locationSettingsResult.getStatus();
            switch (status.getStatusCode()) {
                case LocationSettingsStatusCodes.SUCCESS:
                    logger.log(TAG, "All location settings are satisfied.");
                    fulfilledCheckLocationSettings = true;
                    subscriber.onNext(new ProviderWrapper(LocationStatus.ENABLED, RxLocationSettings.this));
                    stop();
                    break;
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    logger.log(TAG, "Location settings are not satisfied. Show the user a dialog to" +
                            "upgrade location settings. You should hook into the Activity" +
                            " onActivityResult and call this provider onActivityResult" +
                            " method for continuing this call flow. ");
                    // The resolution dialog can only be started from an Activity context. With any
                    // other context, or when the intent fails to send, DISABLED is still emitted
                    // below.
                    if (context instanceof Activity) {
                        try {
                            status.startResolutionForResult((Activity) context, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            logger.log(TAG, "PendingIntent unable to execute request.");
                        }
                    } else {
                        logger.log(TAG, "Provided context is not the context of an activity, therefore we" +
                                " cant launch the resolution activity.");
                    }
                    subscriber.onNext(new ProviderWrapper(LocationStatus.DISABLED, RxLocationSettings.this));

                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    logger.log(TAG, "Location settings are inadequate, and cannot be " +
                            "fixed here. Dialog not created.");
                    stop();
                    subscriber.onNext(new ProviderWrapper(LocationStatus.HELPLESS, RxLocationSettings.this));
                    break;
            }
        }
    };

    /**
     * Connecting is asynchronous, so the settings check starts only in onConnected.
     * onConnectionFailed only logs, so a failed connection sends nothing to the subscriber.
     */
    public void init(Context context, ILogger logger, int locationRequestMode) {
        this.logger = logger;
        this.context = context;
        this.locationRequestMode = locationRequestMode;
        locationStore = new LocationStore(context);
        client = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        client.connect();
    }

    public boolean isCheckingLocationSettings() {
        return checkLocationSettings;
    }

    /**
     * Only REQUEST_CHECK_SETTINGS is handled. OK and CANCELED both disconnect the client, but only
     * OK marks the check as fulfilled. Any other result code leaves the client connected.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    logger.log(TAG, "User agreed to make required location settings changes.");
                    if (publishSubject != null) {
                        publishSubject.onNext(true);
                    }
                    fulfilledCheckLocationSettings = true;
                    stop();
                    break;
                case Activity.RESULT_CANCELED:
                    logger.log(TAG, "User chose not to make required location settings changes.");
                    if (publishSubject != null) {
                        publishSubject.onNext(false);
                    }
                    stop();
                    break;
            }
        }
    }

    public void setCheckLocationSettings(boolean checkLocationSettings) {
        this.checkLocationSettings = checkLocationSettings;
    }

    public void setPublishSubject(b<Boolean> publishSubject) {
        this.publishSubject = publishSubject;
    }

    /**
     * Disconnects only when the client is still connected, so repeated calls just log and clear
     * the flag. It relies on init having set client and logger.
     */
    public void stop() {
        logger.log(TAG, "stop");
        if (client.isConnected()) {
            client.disconnect();
        }
        fulfilledCheckLocationSettings = false;
    }

    public static class ProviderWrapper {
        public LocationStatus locationStatus;
        public RxLocationSettings locationSettings;

        public ProviderWrapper(LocationStatus locationStatus, RxLocationSettings locationSettings) {
            this.locationStatus = locationStatus;
            this.locationSettings = locationSettings;
        }
    }

    /**
     * The status carried in ProviderWrapper; the settings callback emits ENABLED, DISABLED or
     * HELPLESS.
     */
    public enum LocationStatus {
        STALED, DISABLED, ENABLED, HELPLESS
    }


}
