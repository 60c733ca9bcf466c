package com.peltara.netsecmonitorscore.internal.db;

import com.peltara.netsecmonitorscore.NetworkThreat2;

import java.util.List;

/**
 * The DAO to access the database for Advanced Network Threats
 */
public interface ThreatDao {
    /**
     * ThreatRepository returns this List unchanged as a Collection.
     */
    List<NetworkThreat2> getActiveThreats();

    List<NetworkThreat2> getClosedThreats();


}
