/*
 * Batches stat updates in memory and writes them to the private "stats.v2" preferences file ten
 * seconds after the first pending update. incrementCounter and setGauge record a value and call
 * scheduleFlush, which keeps at most one timer task pending. When that task fires, flushToPrefs
 * adds each counter delta to the stored value, overwrites each gauge and empties both maps. The
 * mutating methods and the flush synchronize on the one shared instance. The same file also keeps
 * counts of how many flush timers were started and how many fired.
 */
package com.peltara.analytics.stats;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import h.m.l.a.b;
import h.m.l.a.c;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

class StatsCache {

    private static final b logger = c.g(StatsCache.class);
    static final long FLUSH_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(10L);

    private final Map<String, Integer> counters;
    private final Map<String, Integer> gauges;
    private final Timer timer;
    private final SharedPreferences prefs;
    private boolean scheduled;

    /**
     * Lazily created on the first getInstance call; the Context passed by later callers is
     * ignored.
     */
    private static StatsCache instance = null;

    private StatsCache(Context context) {
        this(PreferenceManager.getDefaultSharedPreferences(context),
             context.getSharedPreferences("stats.v2", Context.MODE_PRIVATE),
             new Timer("StatsTimer"));
    }

    private StatsCache(SharedPreferences defaultPrefs,
                       SharedPreferences prefs,
                       Timer statsTimer) {
        this.prefs = prefs;
        this.timer = statsTimer;
        scheduled = false;
        counters = new HashMap<>();
        gauges = new HashMap<>();
    }

    public static synchronized StatsCache getInstance(Context context) {
        if (instance == null) {
            instance = new StatsCache(context);
        }

        return instance;
    }

    /**
     * The scheduled flag makes updates that arrive while a task is pending share one write, so
     * three increments within ten seconds of the first cost a single flush.
     */
    private synchronized void scheduleFlush() {
        if (scheduled) {
            return;
        }

        scheduled = true;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                flushToPrefs();
                // Reset after the write so the next update arms a new timer instead of being held
                // back.
                scheduled = false;
            }
        }, FLUSH_DELAY_MILLIS);

        final String statsCacheTimerStartedStat = "stat.v2.cache.write.timer.started";
        int wokenUp = prefs.getInt(statsCacheTimerStartedStat, 0);
        prefs.edit().putInt(statsCacheTimerStartedStat, wokenUp + 1).apply();
    }

    private synchronized void flushToPrefs() {
        // Reached when nothing was recorded since the last write, for example after clearAll ran
        // while a task was pending.
        if (counters.isEmpty() && gauges.isEmpty()) {
            logger.warn("[stats] Ignored, no stats to write to sharedPreferences");
            return;
        }
        counters.size();

        final String statsCacheTimerExpiredStat = "stat.v2.cache.write.timer.expired";
        int timer = prefs.getInt(statsCacheTimerExpiredStat, 0);

        SharedPreferences.Editor editor = prefs.edit();

        // Counters hold deltas, so a stored 5 plus a pending 2 is written as 7.
        for (Map.Entry<String, Integer> entry : counters.entrySet()) {
            int existingVal = prefs.getInt(entry.getKey(), 0);
            editor.putInt(entry.getKey(), existingVal + entry.getValue());
        }

        // Gauges replace the stored value instead of adding to it.
        for (Map.Entry<String, Integer> entry : gauges.entrySet()) {
            editor.putInt(entry.getKey(), entry.getValue());
        }

        editor.putInt(statsCacheTimerExpiredStat, timer + 1);
        editor.apply();

        // Cleared only after the edit is applied, so the next batch starts from zero deltas.
        counters.clear();
        gauges.clear();
    }

    final synchronized void incrementCounter(String stat) {
        Integer val = counters.get(stat);
        counters.put(stat, val == null ? 1 : val + 1);
        scheduleFlush();
    }

    final synchronized void setGauge(String stat, int val) {
        gauges.put(stat, val);
        scheduleFlush();
    }

    final synchronized void clearAll() {
        counters.clear();
        gauges.clear();
        // Wipes the whole preferences file, including the timer start and expiry counts.
        prefs.edit().clear().apply();
    }
}
