package com.peltara.threatcore.database;

/** The sync state that a threat was reported to the server with; stored by name in synced_threats. */
public enum ThreatStatus {
    ACTIVE,
    RESOLVED
}
