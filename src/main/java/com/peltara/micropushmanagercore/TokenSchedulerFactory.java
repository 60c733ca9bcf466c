/*
 * Builds token schedulers from a stored context; each createScheduler call returns a new
 * OneShotTokenScheduler, which builds its own MicropushTokenScheduler.
 */
package com.peltara.micropushmanagercore;

import android.content.Context;

import com.peltara.micropushmanagercore.internal.OneShotTokenScheduler;

public class TokenSchedulerFactory {
    private final Context context;

    public TokenSchedulerFactory(Context context) {
        this.context = context;
    }

    public TokenScheduling createScheduler() {
        return new OneShotTokenScheduler(this.context);
    }
}
