/*
 * Base for handlers that reconcile one kind of local threat record with server threats; the
 * synchronizer picks a handler by canHandle or handlesThreat, then calls its report, update or
 * resolve step.
 */
package com.peltara.threatsynccore.handlers;

import com.peltara.threatcore.IThreatData;
import com.peltara.threatcore.L4eThreat;

public abstract class ThreatSyncHandler {
    abstract void reportOpenThreat(IThreatData threat, L4eThreat threatInCloud);

    abstract void updateLocal(L4eThreat newThreatInLookoutCloud, IThreatData currentThreatDetails);

    abstract boolean canHandle(IThreatData threat);

    abstract boolean handlesThreat(L4eThreat threat);

    abstract void resolveThreat(IThreatData threat, L4eThreat l4eThreat );

    /**
     * False with no local record, true once the server threat is closed, otherwise true when the
     * GUID, the severity or the converted action type differs.
     */
    boolean hasChanged(L4eThreat l4eThreat, IThreatData threat) {
        if (threat == null) {
            return false;
        }

        if (!l4eThreat.isOpen()) {
            return true;
        }

        return !l4eThreat.getThreatGuid().equals(threat.getThreatGuid()) ||
                !l4eThreat.getSeverity().equals(threat.getSeverity()) ||
                l4eThreat.getActionType() != L4eThreat.ActionType.getActionTypeFromNumberValue(threat.getActionType());
    }
}
