package com.ralnotec.gpsprovider;

import android.location.Location;

/** What GPSProvider reports to its caller while it fetches the device's location. */
public interface LocationQueryCallback {
    void showProgressBar();

    void hideProgressBar();

    void onLocationReceived(Location location);

    void locationEnablingDeniedByUser();

    void locationError(Throwable throwable);

    void timeoutOccurred(int retryCount);

    void retryingLocation();

    void onLocationPermissionBlocked();

    void onLocationPermissionDenied();
}
