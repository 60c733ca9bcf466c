/*
 * Declares the store for threat records. It covers lookups of one threat by key or by GUID, and
 * lists of all, active, resolved or per-category threats, plus active and resolved OS threats. It
 * also covers key and details strings derived from L4eThreat, ConfigThreat and NetworkThreat
 * objects, and ignore and status tracking by GUID. ThreatDatabaseManager hands out a
 * ThreatDatabase as the implementation, and the same object is returned on every call.
 */
package com.peltara.threatcore;

import com.peltara.threatcore.database.ThreatStatus;
import com.peltara.threatcore.model.ConfigThreat;
import com.peltara.threatcore.model.NetworkThreat;

import java.util.List;

public interface ThreatStore
{
    void clearAll ();

  public abstract IThreatData findThreat (String threatKey, String database);

   public abstract IThreatData findThreatByGuid (String guid);

    public abstract List <IThreatData> getActiveThreats ( );

    public abstract List <IThreatData> getAllThreats ( );

    public abstract List <IThreatData> getResolvedThreats ( );

    public abstract List <IThreatData> getThreatsByCategory (IThreatData.DBThreatCategory targetCategory);

    public abstract String getThreatKey (L4eThreat threat);

    public abstract String getThreatDetailsString (L4eThreat threat);

    public abstract String getThreatPackageKey (L4eThreat threat);

    public abstract String getThreatSummaryKey (ConfigThreat configThreat);

    public abstract String getThreatTypeKey (L4eThreat threat);

    public abstract boolean isThreatIgnored (String guid);

    public boolean addThreat (String guid, ThreatStatus threatStatus);

    public void updateThreat (String guid, ThreatStatus status);

    public abstract String getNetworkThreatKey (NetworkThreat networkThreat);

    /** Open OS threats (root, jailbreak, ...). */
    public abstract List <IThreatData> getActiveOsThreats ( );

    /** OS threats that were resolved. */
    public abstract List <IThreatData> getResolvedOsThreats ( );
}
