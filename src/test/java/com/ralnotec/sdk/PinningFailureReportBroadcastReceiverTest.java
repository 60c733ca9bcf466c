/*
 * Registers a PinningFailureReportBroadcastReceiver with LocalBroadcastManager for the action
 * TrustKit's background reporter uses, and builds a PinningFailureReport through its non-public
 * constructor. It broadcasts the report under the "Report" extra. It then scans Robolectric's
 * captured log for a line that starts with "PinningFailureReport" and names the report's host.
 */
package com.ralnotec.sdk;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.datatheorem.android.trustkit.reporting.PinningFailureReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class PinningFailureReportBroadcastReceiverTest {
    /**
     * The action string must match between the receiver's filter and the sent intent, or nothing
     * is delivered.
     */
    private static final String ACTION = "com.datatheorem.android.trustkit.reporting.BackgroundReporter:REPORT_VALIDATION_EVENT";

    /** TrustKit's reporter sends the failed pin validation as a local broadcast; the receiver NucleiApplication registers logs it. */
    @Test
    public void logsTheReportTrustKitBroadcasts() throws Exception {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        // The receiver is registered by hand here, so the test does not depend on the application
        // registering it.
        lbm.registerReceiver(new PinningFailureReportBroadcastReceiver(), new IntentFilter(ACTION));

        // The report's constructor is not accessible, so the first declared constructor is taken
        // by reflection and opened with setAccessible. The test depends on that being the
        // thirteen-argument constructor.
        Constructor<?> c = PinningFailureReport.class.getDeclaredConstructors()[0];
        c.setAccessible(true);
        // The thirteenth parameter, which receives the last of the thirteen arguments below, is an
        // enum type; its second constant is passed.
        Class<?> result = c.getParameterTypes()[12];
        Object failed = result.getEnumConstants()[1];
        // The thirteen arguments follow the constructor's parameter order; the host string among
        // them is what the log line must contain.
        PinningFailureReport report = (PinningFailureReport) c.newInstance("app", "1.0", "device", "pinned.localhost", 443,
                "pinned.localhost", false, false, Collections.emptyList(), Collections.emptyList(), new Date(),
                Collections.emptySet(), failed);

        lbm.sendBroadcast(new Intent(ACTION).putExtra("Report", report));
        // LocalBroadcastManager delivers through a main-looper handler, so the looper is drained
        // before the log is read.
        ShadowLooper.idleMainLooper();

        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The prefix and the host must both appear in one message; log items with a null
            // message are skipped.
            if (item.msg != null && item.msg.startsWith("PinningFailureReport") && item.msg.contains("pinned.localhost")) logged = true;
        }
        assertTrue(logged);
    }
}
