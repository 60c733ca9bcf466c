/*
 * Checks that the manifest declares SystemBroadcastReceiver, so that an explicit boot-completed
 * intent resolves to exactly that one receiver. It also checks that sending the broadcast and
 * draining the main looper completes without throwing, and that onReceive accepts a null intent.
 */
package com.peltara.acron.scheduler.internal;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The declared system-broadcast receiver takes a broadcast sent to it; the scheduler acts on none yet. */
@RunWith(RobolectricTestRunner.class)
public class SystemBroadcastReceiverTest {

    @Test
    public void declaredReceiverTakesABroadcastSentToIt() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, SystemBroadcastReceiver.class);
        List<ResolveInfo> found = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, found.size());
        assertEquals(SystemBroadcastReceiver.class.getName(), found.get(0).activityInfo.name);
        app.sendBroadcast(intent);
        // Broadcasts are delivered on the main looper, so idling it runs the receiver now and any
        // exception it throws fails this test.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // A null intent must not throw.
        new SystemBroadcastReceiver().onReceive(app, null);
    }
}
