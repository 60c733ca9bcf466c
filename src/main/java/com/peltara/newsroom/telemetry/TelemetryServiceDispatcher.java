package com.peltara.newsroom.telemetry;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import java.util.concurrent.TimeUnit;

/**
 * Runs the collection of one telemetry type (EXTRA_TELEMETRY) and reports its outcome to the
 * ResultReceiver passed in EXTRA_RECEIVER: the result code is the Status ordinal, and the bundle
 * carries the type under EXTRA_TELEMETRY. Written from its callers (TelemetryLauncher,
 * TelemetryResultReceiver).
 */
public class TelemetryServiceDispatcher extends JobIntentService {
    private static final h.m.l.a.b LOG = h.m.l.a.c.g(TelemetryServiceDispatcher.class);
    private static final long TIMEOUT_MINUTES = 5;

    public enum Status {
        DONE,
        ERROR
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        TelemetryType type = (TelemetryType) intent.getSerializableExtra("EXTRA_TELEMETRY");
        ResultReceiver receiver = intent.getParcelableExtra("EXTRA_RECEIVER");
        Status status;
        try (TelemetryExecutor executor = TelemetryFactory.createTelemetry(type, PublisherType.METRON)) {
            CompletionLatch latch = executor.report(type);
            // a cancelled or timed-out report is an error
            status = latch.await(TIMEOUT_MINUTES, TimeUnit.MINUTES) && !latch.isCancelled() ? Status.DONE : Status.ERROR;
        } catch (Exception e) {
            LOG.error("Telemetry collection failed for {}", type, e);
            status = Status.ERROR;
        }
        if (receiver != null) {
            Bundle result = new Bundle();
            result.putSerializable("EXTRA_TELEMETRY", type);
            receiver.send(status.ordinal(), result);
        }
    }
}
