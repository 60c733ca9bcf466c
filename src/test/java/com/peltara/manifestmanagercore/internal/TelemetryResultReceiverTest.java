/*
 * Sets the global component to a proxy whose getCollector returns a ManifestCollector proxy that
 * counts onCollectionComplete calls, then feeds a TelemetryResultReceiver one result for each of
 * three telemetry types. After CONFIGURATION done and FILESYSTEM error the count is still 0; after
 * LIBRARIES done it is 1. This shows that an error ends a type just as done does, and that
 * completion is reported once, when the last of the three arrives. Robolectric runs the test at
 * SDK 35.
 */
package com.peltara.manifestmanagercore.internal;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.manifestmanagercore.ManifestCollector;
import com.peltara.manifestmanagercore.ManifestComponent;
import com.peltara.newsroom.telemetry.TelemetryServiceDispatcher.Status;
import com.peltara.newsroom.telemetry.TelemetryType;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The manifest collection ends once each of the three telemetry services has reported done or error. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TelemetryResultReceiverTest {

    /**
     * The type is stored under the EXTRA_TELEMETRY key and the status travels as its ordinal in
     * the result code, so reordering the Status constants would change the codes the receiver
     * gets.
     */
    private static void send(TelemetryResultReceiver receiver, TelemetryType type, Status status) {
        Bundle result = new Bundle();
        result.putSerializable("EXTRA_TELEMETRY", type);
        receiver.send(status.ordinal(), result);
    }

    @Test
    public void collectionCompletesWhenEveryTypeHasFinished() {
        // The counter is incremented inside the proxy handler and read back by the assertions
        // after each send.
        AtomicInteger completed = new AtomicInteger();
        ManifestCollector collector = (ManifestCollector) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ManifestCollector.class}, (p, m, a) -> {
                    if (m.getName().equals("onCollectionComplete")) completed.incrementAndGet();
                    return null;
                });
        // The component answers getCollector with the counting collector and every other member
        // with null.
        Component component = (Component) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ManifestComponent.class}, (p, m, a) -> m.getName().equals("getCollector") ? collector : null);
        Components.setComponentProvider(() -> component);
        TelemetryResultReceiver receiver = new TelemetryResultReceiver();

        send(receiver, TelemetryType.CONFIGURATION, Status.DONE);
        send(receiver, TelemetryType.FILESYSTEM, Status.ERROR);
        // Two of the three types have finished, one by error, and completion has not yet been
        // reported.
        assertEquals(0, completed.get());

        send(receiver, TelemetryType.LIBRARIES, Status.DONE);
        // Exactly one completion after the third type, not one for each result received.
        assertEquals(1, completed.get());
    }
}
