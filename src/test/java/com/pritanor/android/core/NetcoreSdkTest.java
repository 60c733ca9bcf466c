/*
 * Checks the SDK's singleton factory and the connectivity listener receiver. The first test resets
 * the factory, creates an instance and confirms that later calls return it, even with an empty
 * context reference. setEnabled is read back through the smt_sdk_enabled preference. After another
 * reset, the new instance has no session and its setEnabled leaves the flag as it was. The factory
 * is reset once more at the end, so other tests start from a fresh instance.
 */
package com.pritanor.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class NetcoreSdkTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private boolean sdkEnabled() {
        // The default is true, so a flag that was never written counts as enabled.
        return app.getSharedPreferences("smt_preferences", Context.MODE_PRIVATE).getBoolean("smt_sdk_enabled", true);
    }

    @Test
    public void oneInstancePerProcessWhoseSessionSwitchesTheSdk() {
        NetcoreSdk.factory.reset();
        NetcoreSdk sdk = NetcoreSdk.factory.getOrCreate(new WeakReference<Context>(app));
        // An empty reference still returns the first instance, so the context only matters when
        // the instance is created.
        assertSame(sdk, NetcoreSdk.factory.getOrCreate(new WeakReference<Context>(null)));
        assertNotNull(sdk.getConfig());
        assertNotNull(sdk.getDevice());

        sdk.setEnabled(false);
        assertFalse(sdkEnabled());
        sdk.setEnabled(true);
        assertTrue(sdkEnabled());

        NetcoreSdk.factory.reset();
        NetcoreSdk cleared = NetcoreSdk.factory.getOrCreate(new WeakReference<Context>(null));
        assertNotSame(sdk, cleared);
        assertEquals(null, cleared.getSession());
        // This instance has no session, and the flag is expected to stay true from the earlier
        // setEnabled(true).
        cleared.setEnabled(false);
        assertTrue(sdkEnabled());
        NetcoreSdk.factory.reset();
    }

    @Test
    public void listenerReceiverReportsEachConnectivityBroadcast() {
        AtomicInteger changes = new AtomicInteger();
        app.registerReceiver(new ListenerReceiver(changes::incrementAndGet), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Robolectric delivers sendBroadcast on the main looper, so idling it runs onReceive once
        // per broadcast, for a count of 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, changes.get());
    }
}
