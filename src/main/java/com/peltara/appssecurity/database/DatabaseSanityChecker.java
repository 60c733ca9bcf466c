package com.peltara.appssecurity.database;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.peltara.appssecurity.security.AppIntel;

/**
 * A class that performs data integrity checks on the security database.
 * These checks will not sanitize the data or fix the integrity issues,
 * but will log errors when they're found.
 */
public class DatabaseSanityChecker {
    private static final h.m.l.a.b LOG = h.m.l.a.c.g(DatabaseSanityChecker.class);
    private static final String TAG = "[SecurityDBSanity]";

    public final ThreatStore repository;

    public DatabaseSanityChecker() {
        this(ThreatStore.getInstance());
    }

    private DatabaseSanityChecker(ThreatStore ts) {
        this.repository = ts;
    }

    /**
     * Check the active_threats table for duplicate <uri, hash> entries and
     * resources with null guid values and log an error when found.
     */
    public final void checkForErrors() {
        // Counts how often each <uri, hash> key occurs and logs once for every row whose guid is
        // null.
        List<AppIntel> rows = repository.listActiveThreats();
        Map<String, Integer> rowRates = new HashMap<String, Integer>();

		/* Read all rows in active_threats and count duplicate <uri, hash> key's. */
        for (AppIntel row : rows) {
            if (row.getGuid() == null) {
                LOG.error("{}: Found resource with null guid in {}", TAG, "active_threats");
            }
            String key = buildKey(row);
            // A new key starts at 0 so the increment below records its first sighting as 1.
            if (!rowRates.containsKey(key)) {
                rowRates.put(key, 0);
            }
            int rowRate = rowRates.get(key);
            rowRates.put(key, rowRate + 1);
        }

		/* Report how many <uri, hash> entries were duplicated. */
        logDuplicates(rowRates, "active_threats");
        rowRates.clear();
    }

    /**
     * Reduces a Row into a shorter <uri, hash> key string.
     *
     * @param resource the resource whose key we're building
     * @return the key of the resource
     */
    public static String buildKey(AppIntel resource) {
        // For example, uri "a" and name "b" give "a#b"; a null part appears as "null".
        return resource.getUri() + "#" + resource.getName();
    }

    /**
     * Report how many <uri, hash> entries were duplicated in the table
     * by iterating through the rate map and counting keys with a count > 1.
     *
     * @param keyCount the count of each <uri, hash> key
     * @param table    the table where the duplicate entry was found
     */
    public static void logDuplicates(Map<String, Integer> keyCount, String table) {
        // Counts keys, not extra rows. A key seen 3 times adds 1, and nothing is logged when every
        // count is 1.
        int duplicateRate = 0;
        for (Map.Entry<String, Integer> rate : keyCount.entrySet()) {
            if (rate.getValue() > 1) {
                duplicateRate++;
            }
        }
        if (duplicateRate > 0) {
            LOG.error("{}: {} duplicate <uri/hash> entries in {}", TAG, duplicateRate, table);
        }
    }
}
