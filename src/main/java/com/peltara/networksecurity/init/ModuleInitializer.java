package com.peltara.networksecurity.init;

import android.content.Context;

import com.peltara.networksecurity.internal.ProbingStatsStore;

/** Puts the module's internal state in its starting shape when network security is enabled: fresh probing statistics. */
public class ModuleInitializer {
    private final Context context;

    public ModuleInitializer(Context context) {
        this.context = context;
    }

    public void start() {
        new ProbingStatsStore(context).clear();
    }
}
