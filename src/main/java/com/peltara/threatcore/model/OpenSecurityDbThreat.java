/*
 * Threat built from an AppIntel record, which supplies its uri, date, ignored flag, guid and
 * detection action; the scope is LOCAL and there is no severity. No closing date is passed, so
 * isResolved is always false. getEntries asks the kept AppIntel for its assessments on each call.
 */
package com.peltara.threatcore.model;

import com.peltara.appssecurity.security.AppIntel;
import com.peltara.threatcore.IThreatData;
import threat.model.Assessment;

import java.util.List;

public class OpenSecurityDbThreat extends AbstractThreat {
    final AppIntel source;

    public OpenSecurityDbThreat(AppIntel appIntel) {
        super(appIntel.getUri(), appIntel.getDate(), appIntel.isIgnored(), null, appIntel.getGuid(),
                appIntel.getDetectionAction(), IThreatData.DetectionScope.LOCAL.getValue(), null);
        source = appIntel;
    }

    public List<Assessment> getEntries() {
        return source.getAssessments();
    }

    public AppIntel getSource() {
        return source;
    }

    public DBThreatCategory getThreatCategory() {
        return DBThreatCategory.OPEN_SECURITY_DB;
    }
}
