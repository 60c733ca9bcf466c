/*
 * Implements Stats on top of the shared StatsCache, prefixing every stat name with "stat.v2."
 * before passing it on.
 */
package com.peltara.analytics.stats;

import android.content.Context;

import com.peltara.analytics.Stats;

public final class StatsReporter implements Stats {
    private final StatsCache cache;

    public StatsReporter(Context context) {
        this(StatsCache.getInstance(context));
    }

    private StatsReporter(StatsCache statsCache) {
        this.cache = statsCache;
    }

    @Override
    public final void increment(String stat, int val) {
        // Stores val as a gauge, replacing any earlier value, rather than adding val to a counter.
        cache.setGauge("stat.v2." + stat, val);
    }

    @Override
    public final synchronized void increment(String stat) {
        cache.incrementCounter("stat.v2." + stat);
    }

    @Override
    public final void clear() {
        cache.clearAll();
    }
}
