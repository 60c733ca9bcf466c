/*
 * Checks that a freshly started BeaconService, with a beacon UUID already stored in Preferences,
 * announces exactly one region to monitor, built from that UUID. The test stores the UUID,
 * registers a local receiver for the start-monitoring action, creates and starts the service, then
 * runs the main looper so queued work and local broadcasts are delivered before it inspects what
 * arrived.
 */
package com.ralnevan.sdk.beacons;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralnevan.sdk.Preferences;
import com.ralnevan.sdk.ibeacon.Region;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BeaconServiceTest {

    /** Started with the SDK's beacon UUID stored, the service monitors the global region of that UUID and says so. */
    @Test
    public void startedServiceMonitorsTheGlobalRegion() {
        Application app = RuntimeEnvironment.getApplication();
        // Stored before the service is built so that the region it announces can carry this UUID.
        Preferences.setString(app, "iBeaconUUID", "2f234454-cf6d-4a0f-adf2-f4911ba9ffa6");
        final List<Intent> received = new ArrayList<>();
        // Registered before the service starts so that a broadcast sent during startup is not
        // missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("xStartMonitoringBeaconRegion"));

        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(BeaconService.class).create().startCommand(0, 1);
        // LocalBroadcastManager delivers through a main-looper handler, so nothing reaches the
        // receiver until the paused looper is advanced; 100 ms also lets short delayed posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // A count of exactly one also fails if the service announces the region twice.
        assertEquals(1, received.size());
        Region region = received.get(0).getParcelableExtra("region");
        assertEquals("GlobalUUID", region.getUniqueId());
        assertEquals("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6", region.getProximityUuid());
    }
}
