/*
 * Builds a chain that binds one location provider to a context and a logger, then starts or stops
 * it. The with method keeps the application context, and location initialises the provider at
 * once. The config and oneFix methods set what start passes on.
 */
package com.ralnotec.gpsprovider;

import android.content.Context;

import com.ralnotec.gpsprovider.config.LocationParams;
import com.ralnotec.gpsprovider.logger.ILogger;
import com.ralnotec.gpsprovider.providers.LocationProvider;

/** Entry to the location providers: SmartLocation.with(context, logger).location(provider).config(params).start(l). */
public class SmartLocation {
    private final Context context;
    private final ILogger logger;

    private SmartLocation(Context context, ILogger logger) {
        this.context = context;
        this.logger = logger;
    }

    public static SmartLocation with(Context context, ILogger logger) {
        // The application context, so the provider keeps no activity alive.
        return new SmartLocation(context.getApplicationContext(), logger);
    }

    public LocationControl location(LocationProvider provider) {
        return new LocationControl(this, provider);
    }

    /** Starts and stops one provider with its parameters. */
    public static class LocationControl {
        private final LocationProvider provider;
        /**
         * Used when config is never called.
         */
        private LocationParams params = LocationParams.BEST_EFFORT;
        private boolean oneFix;

        LocationControl(SmartLocation smartLocation, LocationProvider provider) {
            this.provider = provider;
            // Runs on each location call, so init always comes before start.
            provider.init(smartLocation.context, smartLocation.logger);
        }

        public LocationControl config(LocationParams params) {
            this.params = params;
            return this;
        }

        public LocationControl oneFix() {
            oneFix = true;
            return this;
        }

        public void start(OnLocationUpdatedListener listener) {
            // The params and oneFix values are read here, so changing them after start takes
            // effect only at the next start.
            provider.start(listener, params, oneFix);
        }

        public void stop() {
            provider.stop();
        }
    }
}
