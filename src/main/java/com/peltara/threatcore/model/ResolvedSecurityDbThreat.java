/*
 * Threat rebuilt from a DatedAppIntel. Uri, detection date and guid come from the wrapped
 * AppIntel, while the outer date becomes the closing date, so isResolved is true whenever that
 * date is set. It is never marked ignored and always carries the QUARANTINE action and LOCAL
 * scope.
 */
package com.peltara.threatcore.model;

import com.peltara.appssecurity.security.DatedAppIntel;
import com.peltara.threatcore.IThreatData;
import com.peltara.threatcore.L4eThreat;
import threat.model.Assessment;

import java.util.List;

public class ResolvedSecurityDbThreat extends AbstractThreat {

    final DatedAppIntel source;

    public ResolvedSecurityDbThreat(DatedAppIntel appIntel) {
        super(appIntel.getAppIntel().getUri(), appIntel.getAppIntel().getDate(), false,
            appIntel.getDate(), appIntel.getAppIntel().getGuid(),
                L4eThreat.ActionType.QUARANTINE.getNumberVal(),
                IThreatData.DetectionScope.LOCAL.getValue(), null);
        source = appIntel;
    }

    public List<Assessment> getEntries() {
        return source.getAppIntel().getAssessments();
    }

    public DatedAppIntel getSource() {
        return source;
    }

    public DBThreatCategory getThreatCategory() {
        return DBThreatCategory.RESOLVED_SECURITY_DB;
    }
}
