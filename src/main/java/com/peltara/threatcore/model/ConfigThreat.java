/*
 * Configuration threat that keeps its raw classification text and a key next to the shared threat
 * fields. Its Classification is not stored but derived from the raw text by ClassificationParser
 * on every call.
 */
package com.peltara.threatcore.model;

import com.peltara.change.events.threat.Classification;

import java.util.Date;

public class ConfigThreat extends AbstractThreat {
    private String key;
    private String rawClassification;

    public ConfigThreat(String packageName, Date firstDetectedAt, boolean userIgnored,
                        Date closedAt, String guid, String rawClassification, String key,
                        int action, int detectionScope, String severity) {
        super(packageName, firstDetectedAt, userIgnored, closedAt, guid,
                action, detectionScope, severity);
        this.key = key;
        this.rawClassification = rawClassification;
    }

    /**
     * A null or empty raw classification yields UNKNOWN.
     */
    public Classification getClassification() {
        return ClassificationParser.parseClassification(rawClassification);
    }

    public String getKey() {
        return key;
    }

    public DBThreatCategory getThreatCategory() {
        return DBThreatCategory.CONFIG;
    }
}
