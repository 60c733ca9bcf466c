package com.peltara.threatcore.model;

import java.util.Date;

/**
 *  Class representing a threat when an App from the blacklist is installed on the device.
 *  Its detection scope is cloud synchronized.
 */

public class BlacklistedAppThreat extends AbstractThreat {

    /**
     * The blacklist version id becomes the uri. Scope is always CLOUD_SYNCHRONIZED; beyond what
     * AbstractThreat stores, only appName is kept.
     */
    public BlacklistedAppThreat(String blacklistVersionId, String appName, String packageName,
            Date firstDetectedAt, boolean userIgnored, Date closedAt, String guid,
            String dnaSha1InBase64, String targetedSha1, int action, String description,
            int responseLevel, String severity, String searchLink, String suggestion,
            String summary) {
        super(blacklistVersionId, firstDetectedAt, userIgnored, closedAt, guid, action,
                DetectionScope.CLOUD_SYNCHRONIZED.getValue(), severity);
        // Set after super because AbstractThreat leaves name null.
        this.name = appName;
    }

    public DBThreatCategory getThreatCategory() {
        return DBThreatCategory.BLACKLISTED_APP;
    }
}
