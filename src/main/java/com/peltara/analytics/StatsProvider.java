/*
 * Factory that builds a new StatsReporter for its stored Context each time createStats is called.
 */
package com.peltara.analytics;

import android.content.Context;

import com.peltara.analytics.stats.StatsReporter;

public class StatsProvider {

    private final Context context;

    public StatsProvider(Context context) {
        this.context = context;
    }

    public Stats createStats() {
        return new StatsReporter(context);
    }
}
