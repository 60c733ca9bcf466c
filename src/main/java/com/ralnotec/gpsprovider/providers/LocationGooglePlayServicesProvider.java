/*
 * Requests updates from Android's LocationManager and hands each fix to the listener. The init
 * method must run first, because it sets up the manager and a LocationStore. The start method
 * picks the system provider from the accuracy and registers this object. Each fix is saved before
 * the listener hears of it, and a single-update start unregisters after the first fix.
 */
package com.ralnotec.gpsprovider.providers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.ralnotec.gpsprovider.OnLocationUpdatedListener;
import com.ralnotec.gpsprovider.config.LocationParams;
import com.ralnotec.gpsprovider.logger.ILogger;
import com.ralnotec.gpsprovider.utils.LocationStore;

/**
 * The device's location provider: asks the system's location service (GPS for high accuracy, the network
 * otherwise) and keeps each fix in the LocationStore under "GMS", where RxLocationSettings reads the last one.
 */
public class LocationGooglePlayServicesProvider implements LocationProvider, LocationListener {
    private static final String GMS_ID = "GMS";
    private LocationManager manager;
    private LocationStore store;
    private ILogger logger;
    private OnLocationUpdatedListener listener;
    private boolean singleUpdate;

    @Override
    public void init(Context context, ILogger logger) {
        this.logger = logger;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        store = new LocationStore(context);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void start(OnLocationUpdatedListener listener, LocationParams params, boolean singleUpdate) {
        this.listener = listener;
        this.singleUpdate = singleUpdate;
        // HIGH picks GPS; MEDIUM and LOW pick the network provider.
        String provider = params.getAccuracy() == LocationParams.Accuracy.HIGH
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        // For example, BEST_EFFORT is MEDIUM, so it asks the network, and with the network off it
        // switches to GPS. GPS is requested even when it is disabled too.
        if (!manager.isProviderEnabled(provider)) provider = LocationManager.GPS_PROVIDER;
        logger.log("LocationProvider", "requesting updates from " + provider);
        // Callbacks arrive on the main thread, with the interval in ms and the distance in m taken
        // from params.
        manager.requestLocationUpdates(provider, params.getInterval(), params.getDistance(), this, Looper.getMainLooper());
    }

    @Override
    public void stop() {
        if (manager != null) manager.removeUpdates(this);
    }

    @Override
    public Location getLastLocation() { return store == null ? null : store.get(GMS_ID); }

    @Override
    public void onLocationChanged(Location location) {
        // Stored before the listener runs, so getLastLocation called inside the listener already
        // returns this fix.
        store.put(GMS_ID, location);
        if (listener != null) listener.onLocationUpdated(location);
        if (singleUpdate) stop();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) { }

    @Override
    public void onProviderEnabled(String provider) { }

    @Override
    public void onProviderDisabled(String provider) { }
}
