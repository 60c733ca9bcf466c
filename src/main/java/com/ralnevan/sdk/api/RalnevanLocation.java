package com.ralnevan.sdk.api;

import android.content.Context;
import android.location.Location;

import com.ralnevan.sdk.SdkData;
import com.ralnevan.sdk.location.LocationManger;

/**
 * RalnevanLocation class provides static and non static methods to enable and disable location services and repetitive
 * location updates.
 */

public class RalnevanLocation {
    Context context;
    LocationManger locationManager;

    /**
     * Create an istance of a location related class.
     *
     * @param context the context
     */
    public RalnevanLocation(Context context) {
        // Each instance owns one LocationManger built from this context; both forms of
        // updateLocation go through it.
        this.context = context;
        locationManager = new LocationManger(context);
    }

    /**
     * Disable repetitive location update. Once called Ralnevan SDK will not update user location AutoMatically.
     *
     * @param context the Context
     */
    public static void disableRepetitiveLocUpdate(Context context) {
        // Stopping is attempted only when the stored flag says updates are running; the flag is
        // then written false either way, so a second call does nothing more.
        if (SdkData.isRepetitiveLocUpdateEnabled(context))
            LocationManger.stopRepetitiveUpdate(context);

        SdkData.enableLocRepetitiveUpdate(false, context);
    }

    /**
     * Enable repetitive location update. Once called Ralnevan SDK will start the process of repetitive location update
     * subject to user's permission.
     *
     * @param context the Context
     */
    public static void enableRepetitiveLocUpdate(Context context) {
        // Updates start only when the device has an XID and are not already flagged as running, so
        // repeated calls do not start a second cycle.
        if (SdkData.getXid(context) != null && !SdkData.isRepetitiveLocUpdateEnabled(context))
            LocationManger.startRepeatingUpdate(context);

        SdkData.enableLocRepetitiveUpdate(true, context);
    }

    /**
     * Check if repetitive location update is enabled.
     *
     * @param context the Context
     * @return true, if is repetitive location update enabled
     */
    public static boolean isRepetitiveLocUpdateEnabled(Context context) {
        return SdkData.isRepetitiveLocUpdateEnabled(context);
    }

    /**
     * Update location.
     *
     * @param locationUpdateListener the LocationUpdateListener
     */

    public void updateLocation(int cycleMinutes, LocationUpdateListener locationUpdateListener) {
        locationManager.setupLocationListener(cycleMinutes, locationUpdateListener);
    }

    /**
     * Update location manually.
     *
     * @param location               the Location
     * @param locationUpdateListener the LocationUpdateListener
     */
    public void updateLocation(final Location location, final LocationUpdateListener locationUpdateListener) {
        // The send runs on a new thread, and the listener is called on that thread, not the
        // caller's; with a null listener the result is dropped.
        new Thread(new Runnable() {

            public void run() {
                boolean success = locationManager.sendLocation(context, location);
                if (locationUpdateListener != null)
                    locationUpdateListener.onUpdateComplete(success, location);
            }
        }).start();
    }

    /**
     * The listener interface for receiving onUpdateComplete events. This should be implemented if onUpdateComplete
     * callback is needed. The listener interface is add using RalnevanLocation.updateLocation(location, listener) method.
     */
    public interface LocationUpdateListener {

        /**
         * On update complete event. Return success status of
         * sending user location and return the location.
         *
         * @param success  the success
         * @param location the location
         */
        void onUpdateComplete(boolean success, Location location);
    }

}
