/*
 * A location source that is initialised once, then started with a listener and settings, and
 * stopped.
 */
package com.ralnotec.gpsprovider.providers;

import android.content.Context;
import android.location.Location;

import com.ralnotec.gpsprovider.OnLocationUpdatedListener;
import com.ralnotec.gpsprovider.config.LocationParams;
import com.ralnotec.gpsprovider.logger.ILogger;

/** A source of device locations. */
public interface LocationProvider {
    void init(Context context, ILogger logger);

    void start(OnLocationUpdatedListener listener, LocationParams params, boolean singleUpdate);

    void stop();

    /**
     * The shown implementation returns null until a fix has been stored.
     */
    Location getLastLocation();
}
