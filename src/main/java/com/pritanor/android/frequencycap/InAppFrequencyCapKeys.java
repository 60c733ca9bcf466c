/*
 * Holds the fixed preference key names for in-app frequency capping: an enable flag, day, week and
 * month limits with matching counters, and a last-time key in milliseconds. The constructor is
 * private and one shared instance is exposed, so callers read the keys through that instance's
 * getters.
 */
package com.pritanor.android.frequencycap;

public final class InAppFrequencyCapKeys {
    private static final String keyEnable = "smt_fc_in_app_enable";
    private static final String keyDayLimit = "smt_fc_in_app_day_limit";
    private static final String keyWeekLimit = "smt_fc_in_app_week_limit";

    private static final String keyMonthLimit = "smt_fc_in_app_month_limit";
    private static final String keyLastMillis = "smt_fc_in_app_last_millis";
    /**
     * Each period (day, week, month) has a limit key and a matching count key.
     */
    private static final String keyDayCount = "smt_fc_in_app_day_count";

    private static final String keyWeekCount = "smt_fc_in_app_week_count";
    private static final String keyMonthCount = "smt_fc_in_app_month_count";
    /**
     * Created eagerly, and every getter returns a constant, so all callers see the same key
     * strings.
     */
    public static final InAppFrequencyCapKeys instance = new InAppFrequencyCapKeys();

    private InAppFrequencyCapKeys() {
    }

    public final String getDayCountKey() {
        return keyDayCount;
    }

    public final String getDayLimitKey() {
        return keyDayLimit;
    }

    public final String getEnableKey() {
        return keyEnable;
    }

    public final String getLastMillisKey() {
        return keyLastMillis;
    }

    public final String getMonthCountKey() {
        return keyMonthCount;
    }

    public final String getMonthLimitKey() {
        return keyMonthLimit;
    }

    public final String getWeekCountKey() {
        return keyWeekCount;
    }

    public final String getWeekLimitKey() {
        return keyWeekLimit;
    }

}
