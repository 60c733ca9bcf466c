package com.peltara.netsecmonitorscore.internal.db;

import com.peltara.netsecmonitorscore.NetworkThreat2;

import java.util.Collection;

/**
 * Retrieve threats.
 */
public interface ThreatSource {
    /**
     * Get the active threats.
     *
     * @return the threats
     */
    Collection<NetworkThreat2> getActiveThreats();

    /**
     * Get the closed threats
     *
     * @return the closed threats
     */
    Collection<NetworkThreat2> getClosedThreats();
}
