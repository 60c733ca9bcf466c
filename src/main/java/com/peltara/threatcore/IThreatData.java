/*
 * Declares the accessors that threat records expose, two enums for detection scope and threat
 * category, and a holder for a pair of threat lists.
 */
package com.peltara.threatcore;

import java.util.List;

public interface IThreatData {

    enum DetectionScope {
        LOCAL(0),
        CLOUD_SYNCHRONIZED(1);

        private final int value;

        DetectionScope(int value) {
            this.value = value;
        }

        public static DetectionScope fromValue(int value) {
            // Uses the int as an index into values(), which works because each value equals its
            // ordinal (0 and 1); any other int throws ArrayIndexOutOfBoundsException, and
            // reordering the constants changes the mapping.
            return DetectionScope.values()[value];
        }

        public final int getValue() {
            return value;
        }
    }

    enum DBThreatCategory {
        BLACKLISTED_APP,
        CONFIG,
        NETWORK,
        NETWORK_MONITOR,
        OPEN_SECURITY_DB,
        OS,
        RESOLVED_SECURITY_DB,
        SIDELOADED_APP
    }

    String getThreatGuid();
    String getUri();
    String getSeverity();
    DBThreatCategory getThreatCategory();
    int getActionType();

    class ThreatDataPair {
        final List<IThreatData> first;
        final List<IThreatData> second;

        /**
         * Stores both list references as given, with no copy or null check.
         */
        public ThreatDataPair(List<IThreatData> first, List<IThreatData> second) {
            this.first = first;
            this.second = second;
        }

        public List<IThreatData> getFirst() {
            return first;
        }

        public List<IThreatData> getSecond() {
            return second;
        }
    }

}
