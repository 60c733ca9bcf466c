package com.peltara.acron.scheduler.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import conversion.logging.core.api.Logger2;
import conversion.logging.core.api.LoggerFactory;

/**
 * System broadcast intents receiver for an acron based scheduler application
 */
public class SystemBroadcastReceiver extends BroadcastReceiver {

    private final Logger2 mLogger = LoggerFactory.getLogger(SystemBroadcastReceiver.class);

    /**
     * No system broadcast is acted on yet. A null intent returns early.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        // nothing to handle here as of yet
        intent.getAction();
    }
}
