/*
 * Returns a new preferences-backed DiscoverySettings on each call.
 */
package com.peltara.restclient.discoveryapi;

import com.peltara.restclient.discoveryconfig.DiscoverySettings;

public class EnvironmentSettingsProvider {
    public EnvironmentSettings createSettings() {
        return new DiscoverySettings();
    }
}
