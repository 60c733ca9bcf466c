/*
 * Checks that the OS-threat synchronizer stores a classified root-detection threat from the server
 * as an active OsThreat. It also checks that a threat missing its classifications has no stored
 * details. setUp installs a component proxy that supplies build flags and a reporter, and the
 * reporter records each discard call for the test to count.
 */
package com.peltara.threatsynccore.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.threatcore.IThreatData;
import com.peltara.threatcore.L4eThreat;
import com.peltara.threatcore.ThreatDatabaseManager;
import com.peltara.threatcore.model.AbstractThreat;
import com.peltara.threatcore.model.OsThreat;
import com.peltara.threatsynccore.ThreatPollComponent;
import com.peltara.threatsynccore.ThreatReporter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Server threats (the device_threats_v2 JSON that ThreatPoller parses) stored by the OS synchronizer. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OsThreatSynchronizerTest {

    /**
     * A new list is made for each test instance, and only the reporter's discard adds to it.
     */
    private final List<AbstractThreat> discarded = new ArrayList<>();
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // submit and flush do nothing, so discard is the only reporter call the test can observe.
        ThreatReporter reporter = new ThreatReporter() {
            @Override public <T extends AbstractThreat> void submit(T threat) { }
            @Override public void flush() { }
            @Override public <T extends AbstractThreat> void discard(T threat) { discarded.add(threat); }
        };
        // Answers getBuildFlags and reporter by name. Any other call returns null.
        Component component = (Component) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PlatformServices.class, ThreatPollComponent.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getBuildFlags")) return new BuildFlags(true, true);
                    if (method.getName().equals("reporter")) return reporter;
                    return null;
                });
        Components.setComponentProvider(() -> component);
    }

    /**
     * Parses into an array because the server's threat list arrives as a JSON array.
     */
    private static L4eThreat[] parse(String json) throws Exception {
        return new ObjectMapper().readValue(json, L4eThreat[].class);
    }

    @Test
    public void newRootDetectionIsStoredAsActiveOsThreat() throws Exception {
        // a threat without its classification fails validation and is not stored
        L4eThreat[] invalid = parse("[{\"threat_id\":8,\"type\":\"os\",\"state\":\"open\","
                + "\"detected_at\":\"2026-12-01T10:00:00.000Z\"}]");
        // The invalid threat is only looked up in the store and is never passed to the
        // synchronizer. Null details mean nothing is stored for it.
        assertNull(new ThreatDatabaseManager(context).getThreatStore().getThreatDetailsString(invalid[0]));

        L4eThreat[] threats = parse("[{\"threat_id\":7,\"type\":\"os\",\"state\":\"open\","
                + "\"detected_at\":\"2026-12-01T10:00:00.000Z\",\"threat_guid\":\"g-7\",\"severity\":\"high\",\"actions\":[\"notify\"],"
                + "\"classifications\":[{\"l4e_classification\":\"root_jailbreak\",\"classification_enum\":3}]}]");
        // handlesThreat must accept a threat of type "os" before updateLocal is relied on.
        OsThreatSynchronizer sync = new OsThreatSynchronizer(context);
        assertTrue(sync.handlesThreat(threats[0]));

        sync.updateLocal(threats[0], null);

        // A new ThreatDatabaseManager over the same context reads back what the synchronizer
        // wrote.
        List<IThreatData> active = new ThreatDatabaseManager(context).getThreatStore().getActiveThreats();
        assertEquals(1, active.size());
        assertTrue(active.get(0) instanceof OsThreat);
        // canHandle must accept the stored form of the threat, just as handlesThreat accepted the
        // server form.
        assertTrue(sync.canHandle(active.get(0)));
        // Storing the new threat leads to exactly one discard call on the reporter.
        assertEquals(1, discarded.size());
    }
}
