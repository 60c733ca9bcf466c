package com.peltara.manifestmanagercore.internal;

import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;

import com.peltara.commonplatform.Components;
import com.peltara.manifestmanagercore.ManifestCollector;
import com.peltara.manifestmanagercore.ManifestComponent;
import com.peltara.newsroom.telemetry.TelemetryServiceDispatcher;
import com.peltara.newsroom.telemetry.TelemetryType;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives results from Telemetry services and triggers callback after all Telemetry types report done or error.
 */
public class TelemetryResultReceiver extends ResultReceiver {
    private static final h.m.l.a.b logger = h.m.l.a.c.g(TelemetryResultReceiver.class);

    /**
     * Holds the latest status per type and is never cleared. Once all three have reached a
     * terminal state, any later result calls onCollectionComplete again.
     */
    private final Map<TelemetryType, TelemetryServiceDispatcher.Status> resultsByType = new HashMap<>();
    private final ManifestCollector collector;

    public TelemetryResultReceiver() {
        this(Components.get(ManifestComponent.class).getCollector());
    }

    private TelemetryResultReceiver(@NonNull ManifestCollector collector) {
        // With a null Handler, onReceiveResult runs on whichever thread delivers the result.
        super(null);
        this.collector = collector;
    }

    /**
     * DONE and ERROR both count as finished. A type that has not reported yet is null and does not
     * count.
     */
    private static boolean isTerminalStatus(TelemetryServiceDispatcher.Status status) {
        return status != null && (status.equals(TelemetryServiceDispatcher.Status.DONE) ||
                status.equals(TelemetryServiceDispatcher.Status.ERROR));
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        TelemetryType type = (TelemetryType) resultData.getSerializable("EXTRA_TELEMETRY");
        // A result without a type is not recorded, but it still triggers the completion check
        // below.
        if (type != null) {
            // resultCode must be a Status ordinal. A code outside 0 to values().length - 1 throws
            // ArrayIndexOutOfBoundsException.
            TelemetryServiceDispatcher.Status status = TelemetryServiceDispatcher.Status.values()[resultCode];
            resultsByType.put(type, status);
        }

        // If all three types have reported done or error, invoke the callback.
        if (isTerminalStatus(resultsByType.get(TelemetryType.CONFIGURATION)) &&
                isTerminalStatus(resultsByType.get(TelemetryType.FILESYSTEM)) &&
                isTerminalStatus(resultsByType.get(TelemetryType.LIBRARIES))) {
            collector.onCollectionComplete();
        }
    }

}
