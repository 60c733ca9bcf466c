/*
 * OS threat with cloud-synchronized scope. Its Classification is derived from the description text
 * through OsClassificationParser on each call, and a null description gives UNKNOWN.
 */
package com.peltara.threatcore.model;

import com.peltara.change.events.threat.Classification;

import java.util.Date;

/**
 * Representation of an OS threat
 */
public class OsThreat extends AbstractThreat{
    private String description;

    public OsThreat(String uri, Date detectedAt, boolean userIgnored, Date closedAt, String guid,
                    String description, int action, String severity) {
        super(uri, detectedAt, userIgnored, closedAt, guid, action,
                DetectionScope.CLOUD_SYNCHRONIZED.getValue(), severity);
        this.description = description;
    }

    public Classification getClassification() {
        return OsClassificationParser.parseClassification(description);
    }

    public DBThreatCategory getThreatCategory() {
        return DBThreatCategory.OS;
    }
}
