/*
 * Calls TelemetryServiceDispatcher's work handler directly with an intent naming
 * NETWORK_CONNECTION_STATE and a ResultReceiver. It checks that the receiver got the ERROR
 * status's ordinal as its result code and the same type back under EXTRA_TELEMETRY.
 */
package com.peltara.newsroom.telemetry;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;


import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A telemetry type that cannot be collected is reported to the launcher's receiver as an error. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TelemetryServiceDispatcherTest {

    @Test
    public void uncollectableTypeIsReportedAsError() {
        AtomicReference<Integer> code = new AtomicReference<>();
        AtomicReference<Object> type = new AtomicReference<>();
        // With a null handler, ResultReceiver runs onReceiveResult on the sending thread, so both
        // references are set before onHandleWork returns and can be asserted without waiting.
        ResultReceiver receiver = new ResultReceiver(null) {
            @Override protected void onReceiveResult(int resultCode, Bundle data) {
                code.set(resultCode);
                type.set(data.getSerializable("EXTRA_TELEMETRY"));
            }
        };
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TelemetryServiceDispatcher.class)
                .putExtra("EXTRA_TELEMETRY", TelemetryType.NETWORK_CONNECTION_STATE)
                .putExtra("EXTRA_RECEIVER", receiver);

        // setupService creates the service and runs onCreate; the work is then handed to it
        // directly instead of through a job.
        TelemetryServiceDispatcher service = Robolectric.setupService(TelemetryServiceDispatcher.class);
        service.onHandleWork(intent);

        // The status travels as an enum ordinal, so reordering Status changes the code the
        // receiver sees.
        assertEquals(Integer.valueOf(TelemetryServiceDispatcher.Status.ERROR.ordinal()), code.get());
        assertEquals(TelemetryType.NETWORK_CONNECTION_STATE, type.get());
    }
}
