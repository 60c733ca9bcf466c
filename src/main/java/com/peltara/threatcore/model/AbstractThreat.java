/*
 * Holds the fields that every threat kind shares, and each threat model class extends it.
 * Subclasses supply their own category and may set name or add entries to extraData. The
 * constructor copies the Dates it receives, and the date getters return fresh copies, so changing
 * a Date passed in or handed out leaves the stored one unchanged. A threat counts as resolved
 * exactly when it has a closing date. The detection scope is kept as an int and turned into a
 * DetectionScope on each read.
 */
package com.peltara.threatcore.model;

import com.peltara.threatcore.IThreatData;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

abstract public class AbstractThreat implements IThreatData {
    final Map<String, Object> extraData = new HashMap<>();
    String name;
    final String uri;
    final Date detectedAt;
    boolean userIgnored;
    final Date closedAt;
    final String threatGuid;
    final int actionType;
    final int detectionScope;
    final String severity;

    public AbstractThreat(String uri, Date detectedAt, boolean userIgnored, Date closedAt,
                   String threatGuid, int actionType, int detectionScope, String severity) {
        this.uri = uri;
        // detectedAt is cloned without a null check, so a null detection date throws
        // NullPointerException here.
        this.detectedAt = (Date) detectedAt.clone();
        this.userIgnored = userIgnored;
        this.closedAt = (closedAt == null) ? null : (Date) closedAt.clone();
        // A null guid is stored as empty text, so getThreatGuid never returns null.
        this.threatGuid = (threatGuid == null) ? "" : threatGuid;
        this.actionType = actionType;
        this.detectionScope = detectionScope;
        this.severity = severity;
    }

    public int getActionType() {
        return actionType;
    }

    public Date getClosedAt() {
        if (closedAt == null) return null;
        return (Date) closedAt.clone();
    }

    public Date getDetectedAt() {
        if (detectedAt == null) return null;
        return (Date) detectedAt.clone();
    }

    public DetectionScope getDetectionScope() {
        return DetectionScope.fromValue(detectionScope);
    }

    public Map<String, Object> getExtraData() {
        return extraData;
    }

    public String getName() {
        return name;
    }

    public String getSeverity() {
        return severity;
    }

    public String getThreatGuid() {
        return threatGuid;
    }

    public String getUri() {
        return uri;
    }

    public boolean isResolved() {
        return closedAt != null;
    }

    public boolean isUserIgnored() {
        return userIgnored;
    }
}
