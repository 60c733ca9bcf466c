/*
 * Keeps probing counters and details of the last probe in a private SharedPreferences file.
 * recordProbe raises a per-trigger counter and overwrites the last network type, name and time;
 * recordNetworkProbe raises a separate counter keyed by a ProbeTrigger code under its own prefix.
 * Each value goes through its own edit and apply, so the fields of one probe are not written as a
 * single unit.
 */
package com.peltara.networksecurity.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltara.androidcommons.util.DateParser;
import com.peltara.bluffdale.enums.ProbingTrigger;
import com.peltara.networksecurity.stats.StatsStore;
import com.peltara.networksecurity.network.probe.ProbeTrigger;

import app.time.Clock;

import common.core.logging.api.Logger;
import common.core.logging.api.LoggerFactory;

import java.util.Date;

/**
 * The statistics storage sink.
 */
public class ProbingStatsStore implements StatsStore {

    private static final Logger logger = LoggerFactory.getLogger(ProbingStatsStore.class);

    static final String PREFS_NAME = "network-security_stats";
    static final String LAST_PROBED_TIME = "last_probed_time";
    static final String LAST_PROBED_NETWORK_TYPE = "last_probed_network_type";
    static final String LAST_PROBED_NETWORK_NAME = "last_probed_network_name";
    static final String COUNT_BY_TRIGGER = "probing_count_by_trigger_";

    public static final String NETWORK_COUNT_BY_TRIGGER = "cp_probing_count_by_trigger_";

    final Clock clock;

    /**
     * Stats preferences
     */
    final SharedPreferences preferences;

    /**
     * Uses a new Clock, which supplies the time stamped by recordProbe.
     */
    public ProbingStatsStore(Context context) {
        this(context, new Clock());
    }

    /**
     * Creates stats store
     *
     * @param context The application context
     * @param clock The clock
     */
    private ProbingStatsStore(Context context, Clock clock) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.clock = clock;
    }

    /**
     * Record a probe by the network-security service.
     *
     * @param type The probing trigger
     * @param networkType The network type code
     * @param networkName The network name
     */
    final void recordProbe(ProbingTrigger type, int networkType, String networkName) {

        // A null trigger yields a null key, so the counter is skipped while the last-probed type,
        // name and time are still written.
        String key = getProbingKey(type);
        if (key != null) {
            // A missing key reads as 0, so the first probe for a trigger stores 1 and a stored 4
            // becomes 5; the read and the write are separate calls.
            putLong(key, getLong(key) + 1);
        }

        putInt(LAST_PROBED_NETWORK_TYPE, networkType);
        putString(LAST_PROBED_NETWORK_NAME, networkName);
        // The time is formatted by DateParser from the clock's milliseconds, not stored as a
        // number.
        putString(LAST_PROBED_TIME, DateParser.format(new Date(clock.currentMillis())));
    }

    @Override
    public void clear() {
        // Removes every key in this file, both the trigger counters and the last-probed values.
        preferences.edit().clear().apply();
    }

    /**
     * Retrieves a long by its key.
     *
     * @param key The preference key
     * @return The value for the given key
     */
    private long getLong(String key) {
        // The 0 default is what lets an unseen counter start counting from zero.
        return preferences.getLong(key, 0L);
    }

    private void putInt(String key, int val) {
        preferences.edit().putInt(key, val).apply();
    }

    private void putLong(String key, long val) {
        preferences.edit().putLong(key, val).apply();
    }

    private void putString(String key, String val) {
        preferences.edit().putString(key, val).apply();
    }

    private static String getProbingKey(ProbingTrigger probingType) {
        if (probingType == null) {
            logger.warn("NullPointer in method \"bluffdale.enums.ProbingTrigger.getValue()\" ");
            return null;
        }

        // A trigger whose value is 3 maps to the key probing_count_by_trigger_3.
        StringBuilder key = new StringBuilder().append(COUNT_BY_TRIGGER).append(probingType.getValue());
        return key.toString();
    }

    private static String getNetworkKey(ProbeTrigger trigger) {
        // There is no null check here, so a null trigger throws NullPointerException when its code
        // is read.
        StringBuilder key = new StringBuilder().append(NETWORK_COUNT_BY_TRIGGER).append(trigger.code);
        return key.toString();
    }

    /**
     * The cp_ prefix keeps these counters apart from the ones recordProbe raises, even when the
     * numeric codes match.
     */
    public final void recordNetworkProbe(ProbeTrigger probingType) {
        String key = getNetworkKey(probingType);

        putLong(key, getLong(key) + 1);
    }
}
