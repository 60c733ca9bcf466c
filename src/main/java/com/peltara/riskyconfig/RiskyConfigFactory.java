/*
 * Each createScheduler call creates a new RiskyConfigService scheduler bound to the stored
 * Context.
 */
package com.peltara.riskyconfig;

import android.content.Context;

import com.peltara.riskyconfig.internal.RiskyConfigService;

public class RiskyConfigFactory {

    private final Context context;

    public RiskyConfigFactory(Context context) {
        this.context = context;
    }

    public RiskyConfigScheduler createScheduler() {
        return new RiskyConfigService(context);
    }
}
