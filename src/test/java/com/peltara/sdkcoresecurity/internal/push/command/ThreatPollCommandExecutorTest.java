/*
 * Checks that ThreatPollCommandExecutor turns a threat_state_change command into one reportThreat
 * call. The test installs a component that hands out a ThreatPollManager whose reportThreat only
 * records its argument. It runs a well-formed command and one whose threat is a plain string, then
 * expects a single report carrying the guid and package name from the first command's nested
 * threat object.
 */
package com.peltara.sdkcoresecurity.internal.push.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.PowerManager;

import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.device.ClockSource;
import com.peltara.androidcommons.device.DeviceBuildInfo;
import com.peltara.androidcommons.network.NetworkState;
import com.peltara.androidcommons.util.DeviceInfo2;
import com.peltara.androidcommons.util.LogRedactor;
import com.peltara.androidcommons.util.PackageUtils;
import com.peltara.androidcommons.util.UuidGenerator;
import com.peltara.androidcommons.util.ValueProvider;
import com.peltara.androidcommons.util.VersionChecks;
import com.peltara.androidcommons.util.WifiNetworkInfo;
import com.peltara.commonplatform.ComponentSettings;
import com.peltara.commonplatform.Components;
import com.peltara.threatcore.L4eThreat;
import com.peltara.threatsynccore.ThreatPollComponent;
import com.peltara.threatsynccore.ThreatPollManager;
import com.peltara.threatsynccore.ThreatReporter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A "threat_state_change" push command hands its threat to the threat poll manager. */
@RunWith(RobolectricTestRunner.class)
public class ThreatPollCommandExecutorTest {

    @Test
    public void reportsThreatOfCommandAndDropsMalformedPayload() throws Exception {
        List<L4eThreat> reported = new ArrayList<>();
        // Only reportThreat does anything; scheduling is a no-op and the task callbacks return
        // null.
        ThreatPollManager manager = new ThreatPollManager() {
            public void reportThreat(L4eThreat threat) { reported.add(threat); }
            public void schedulePoll() { }
            public void cancelPoll() { }
            public ExecutionResult onRunTask(ExecutionParams params) { return null; }
            public ExecutionResult onTaskConditionChanged(ExecutionParams params) { return null; }
        };
        Application app = RuntimeEnvironment.getApplication();
        // A local class capturing manager and app. Beyond the poll manager and the application, it
        // returns fresh objects from a few getters and null from the rest.
        class TestComponent implements ThreatPollComponent, PlatformServices {
            public ThreatPollManager pollManager() { return manager; }
            public ThreatReporter reporter() { return null; }
            public Application application() { return app; }
            public BuildFlags getBuildFlags() { return new BuildFlags(false, false); }
            public VersionChecks getVersionInfo() { return new VersionChecks(); }
            public PackageUtils getPreferences() { return null; }
            public ComponentSettings getPlatformContext() { return null; }
            public UuidGenerator getThreadPool() { return null; }
            public NetworkState getNetworkState() { return null; }
            public WifiNetworkInfo getAppState() { return null; }
            public ClockSource getSessionStore() { return new ClockSource(); }
            public LogRedactor getNotifier() { return null; }
            public DeviceInfo2 getDeviceInfo() { return new DeviceInfo2(app); }
            public DeviceBuildInfo getConfig() { return new DeviceBuildInfo(); }
            public ValueProvider getDeviceGuidProvider() { return () -> null; }
            public PowerManager getPowerManager() { return null; }
            public PackageManager getPackageManager() { return app.getPackageManager(); }
        }
        TestComponent component = new TestComponent();
        // Installed before the executor is created and run, so any component lookup it makes finds
        // this one.
        Components.setComponentProvider(() -> component);
        ThreatPollCommandExecutor executor = new ThreatPollCommandExecutor();
        // The executor's name matches the "name" field of both payloads.
        assertEquals("threat_state_change", executor.getName());

        // A well-formed command: parameters hold threat_id 7 and a threat object with guid, type
        // APP and package name.
        executor.execute(new JSONObject("{\"name\":\"threat_state_change\",\"parameters\":{\"threat_id\":7,"
                + "\"threat\":{\"threat_guid\":\"g-7\",\"type\":\"APP\",\"package_name\":\"com.bad.app\"}}}"));
        // Here "threat" is a string, not an object; execute must neither throw nor report
        // anything.
        executor.execute(new JSONObject("{\"name\":\"threat_state_change\",\"parameters\":{\"threat\":\"oops\"}}"));

        // One report in total: only the first command got through, and since execute did not
        // throw, the test reaches this line.
        assertEquals(1, reported.size());
        assertEquals("g-7", reported.get(0).getThreatGuid());
        assertEquals("com.bad.app", reported.get(0).getPackageName());
        // The executor must expose a channel.
        assertTrue(executor.getChannel() != null);
    }
}
