/*
 * Checks that MitmConfigManager starts with MITM disabled, then saves a device config that enables
 * it. After onDeviceConfigUpdated, the manager must call its one listener once with an enabled
 * config.
 */
package com.peltara.sdkcoresecurity.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.peltara.androidcommons.BuildFlags;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.deviceconfig.model.MitmDeviceConfig;
import com.peltara.deviceconfig.model.RogueWifiLesConfig;
import com.peltara.networksecurity.deviceconfig.MitmConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The MITM config source hands the device config's MITM settings to its listeners. */
@RunWith(RobolectricTestRunner.class)
public class MitmConfigManagerTest {

    @Test
    public void notifiesListenersWithUpdatedDeviceConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A lambda component that supplies only the application, installed as the global provider
        // before the manager is built.
        Component component = () -> app;
        Components.setComponentProvider(() -> component);
        MitmConfigManager manager = new MitmConfigManager(app, new BuildFlags(false, false));
        List<MitmConfig> received = new ArrayList<>();
        // Every config the manager publishes is appended to received.
        manager.addListener(received::add);
        assertFalse(manager.getConfig().isEnabled());

        // a device config update stores the server's active_mitm settings
        boolean saved = new MitmDeviceConfig(app, new RogueWifiLesConfig()).saveConfig(new ObjectMapper().readTree(
                "{\"enabled\":true,\"http_endpoints\":[{\"url\":\"http://localhost:8080/ping\"}]}"));
        // true means the JSON was accepted and stored.
        assertTrue(saved);
        // The listener is checked only after this call.
        manager.onDeviceConfigUpdated();

        // Exactly one notification, so the update was published once.
        assertEquals(1, received.size());
        assertTrue(received.get(0).isEnabled());
    }
}
