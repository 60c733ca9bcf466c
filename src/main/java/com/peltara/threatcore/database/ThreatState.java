/*
 * States stored in the state column; toSql wraps the value in single quotes for inline SQL
 * filters.
 */
package com.peltara.threatcore.database;

public enum ThreatState {
    OPEN("open"),
    IGNORED("ignored"),
    RESOLVED("resolved");

    public String value;

    ThreatState(String value) {
        this.value = value;
    }

    public final String toSql() {
        return "'" + value + "'";
    }
}
