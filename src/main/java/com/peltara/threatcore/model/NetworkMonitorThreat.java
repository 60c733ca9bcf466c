/*
 * Threat raised by network monitoring. The constructor fixes it as not ignored, with the NOTIFY
 * action, LOCAL detection scope and no severity. It files the network id in extraData under
 * NetworkThreatData's key, so code reading that key treats both network threat kinds alike.
 */
package com.peltara.threatcore.model;

import com.peltara.change.events.threat.Classification;
import com.peltara.threatcore.IThreatData;
import com.peltara.threatcore.L4eThreat;

import java.util.Date;
import java.util.List;

public class NetworkMonitorThreat extends AbstractThreat {

    private final List<Classification> classifications;
    private final String networkName;

    public NetworkMonitorThreat(String uri,
                                String guid,
                                String classification,
                                Date firstDetectedAt,
                                Date closedAt,
                                int networkId,
                                String dclString,
                                String networkName,
                                List<Classification> classifications) {
      super(uri, firstDetectedAt, false, closedAt, guid, L4eThreat.ActionType.NOTIFY.getNumberVal(),
              IThreatData.DetectionScope.LOCAL.getValue(), null);
      this.classifications = classifications;
      this.networkName = networkName;
      this.extraData.put(NetworkThreatData.EXTRA_INT_NETWORK_ID, networkId);
    }

    /**
     * Returns the network name, because the inherited name field is never set for this type.
     */
    public String getName() {
        return networkName;
    }

    public DBThreatCategory getThreatCategory() {
        return DBThreatCategory.NETWORK_MONITOR;
    }
}
