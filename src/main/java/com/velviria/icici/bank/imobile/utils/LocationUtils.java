/*
 * Reports whether the GPS or network location provider is enabled. If the provider query throws,
 * the method returns true, so callers treat an unreadable state as enabled.
 */
package com.velviria.icici.bank.imobile.utils;

import android.content.Context;
import android.location.LocationManager;
import android.util.Log;

public class LocationUtils {
    public boolean isLocationEnabled(Context context) {
        LocationManager locationMode = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled;
        try {
            enabled = locationMode.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationMode.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        } catch (Exception e) {
            e.printStackTrace();
            String message = "Got Exception: " + Log.getStackTraceString(e);
            return true;
        }

        return enabled;

    }
}
