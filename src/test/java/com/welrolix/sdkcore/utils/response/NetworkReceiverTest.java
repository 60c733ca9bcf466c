/*
 * Checks NetworkReceiver's reporting of connectivity broadcasts. setConnected swaps the active
 * NetworkInfo on Robolectric's ConnectivityManager shadow, and each broadcast is delivered by
 * idling the main looper. Connected, connected again, then disconnected is expected to report just
 * [true, false], so a repeated state is not reported. After unregister, a further broadcast is
 * expected to add nothing.
 */
package com.welrolix.sdkcore.utils.response;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkReceiverTest {

    private static void setConnected(ConnectivityManager cm, boolean connected) {
        // Builds a Wi-Fi NetworkInfo with subtype 0, marked available, whose detailed and coarse
        // states both follow the flag.
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    @Test
    public void reportsEachConnectivityChangeOnce() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        List<Boolean> changes = new ArrayList<>();
        NetworkReceiver receiver = new NetworkReceiver();
        // Each reported state is appended to the list, which records the order of reports.
        receiver.register(app, changes::add);

        setConnected(cm, true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcasts are queued and reach the receiver only when the main looper runs, so each
        // send is followed by idle().
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A second broadcast while still connected is expected to add no entry.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        setConnected(cm, false);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(java.util.Arrays.asList(true, false), changes);

        receiver.unregister(app);
        setConnected(cm, true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The reconnect after unregister would have been a change, so a size still at 2 shows the
        // receiver no longer hears broadcasts.
        assertEquals(2, changes.size());
    }
}
