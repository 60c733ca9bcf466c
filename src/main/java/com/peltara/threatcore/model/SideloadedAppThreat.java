/*
 * Builds a threat whose uri is the package name and whose name is the app name, set after the base
 * constructor runs. It takes the caller's dates, ignored flag, guid, action and severity, with a
 * cloud-synchronized detection scope.
 */
package com.peltara.threatcore.model;

import java.util.Date;

public class SideloadedAppThreat extends AbstractThreat {
    public SideloadedAppThreat(String packageName, String appName, String guidStringThreat,
                               String errorTrace, Date firstDetectedAt, boolean userIgnored,
                               Date closedAt, String guid, String sourcePackage, String sourceID,
                               int action, String severity, String searchLink, String suggestion) {
        super(packageName, firstDetectedAt, userIgnored, closedAt, guid, action,
                DetectionScope.CLOUD_SYNCHRONIZED.getValue(), severity);
        this.name = appName;
    }

    public DBThreatCategory getThreatCategory() {
      return DBThreatCategory.SIDELOADED_APP;
    }
}
