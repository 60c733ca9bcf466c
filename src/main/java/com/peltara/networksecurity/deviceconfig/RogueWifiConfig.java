package com.peltara.networksecurity.deviceconfig;

import java.util.Collections;
import java.util.List;

/**
 * Rogue Wifi specific configuration data.
 */
public class RogueWifiConfig {

    private final List<String> ssids;
    private final List<String> gateways;
    private final List<String> dnsServers;
    private final boolean enabled;

    /**
     * Default rogue Wifi constructor.
     *
     * @param ssids       List of SSIDs.
     * @param dnsServers  List of DNS servers.
     * @param gateways    List of gateways.
     * @param enabled     Whether or not the rogue WiFi test is enabled.
     */
    public RogueWifiConfig(List<String> ssids, List<String> dnsServers, List<String> gateways, boolean enabled) {
        // Arguments come as ssids, dnsServers, gateways. Each becomes a read-only view of the
        // caller's list, or an empty list when null, so getters never return null.
        this.ssids = (ssids == null) ? Collections.<String>emptyList() :
            Collections.unmodifiableList(ssids);
        this.dnsServers = (dnsServers == null) ? Collections.<String>emptyList() :
            Collections.unmodifiableList(dnsServers);
        this.gateways = (gateways == null) ? Collections.<String>emptyList() :
            Collections.unmodifiableList(gateways);
        this.enabled = enabled;
    }

    public List<String> getSsids() {
        return ssids;
    }

    public List<String> getGateways() {
        return gateways;
    }

    public List<String> getDnsServers() {
        return dnsServers;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
