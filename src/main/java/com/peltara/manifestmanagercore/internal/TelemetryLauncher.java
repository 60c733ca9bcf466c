package com.peltara.manifestmanagercore.internal;

import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;
import androidx.core.app.j_2;

import com.peltara.androidcommons.intent.ServiceIntentFactory;
import com.peltara.newsroom.telemetry.TelemetryServiceDispatcher;
import com.peltara.newsroom.telemetry.TelemetryType;

import java.util.Locale;

/**
 * Starts the {@link TelemetryServiceDispatcher} for a single telemetry type.
 */
public class TelemetryLauncher {

    private static final h.m.l.a.b logger = h.m.l.a.c.g(TelemetryLauncher.class);

    private final ServiceIntentFactory intentFactory;

    private final j_2 serviceStarter;


    public TelemetryLauncher(Context context) {
        this(new ServiceIntentFactory(context), new j_2(context));
    }

    private TelemetryLauncher(@NonNull ServiceIntentFactory intentFactory, @NonNull j_2 serviceStarter) {
        this.intentFactory = intentFactory;
        this.serviceStarter = serviceStarter;
    }

    /**
     * Returns true once the start request is handed off, and false only when it throws
     * IllegalStateException. Any other exception reaches the caller.
     */
    public final boolean startTelemetry(TelemetryType telemetryType, ResultReceiver receiver) {
        Intent intent = intentFactory.newIntent(TelemetryServiceDispatcher.class);
        // TelemetryResultReceiver reads the same EXTRA_TELEMETRY key back from each result bundle
        // to know which type reported.
        intent.putExtra("EXTRA_TELEMETRY", telemetryType);
        intent.putExtra("EXTRA_RECEIVER", receiver);

        try {
            serviceStarter.a(TelemetryServiceDispatcher.class, intent);
            String.format(Locale.US, "Manifest collection started successfully for %s telemetry.", telemetryType);
            return true;

        } catch (IllegalStateException e) {
            logger.error("Unable to start manifest collectiond for {} telemetry.", telemetryType, e);
            return false;
        }
    }

}
