package com.peltara.plugin.servicerelay;

import android.content.Intent;

import java.util.Set;

/**
 * Handles the relayed service intents of the actions it names.
 */
public interface ServiceRelayDelegate {
    Set<String> getActions();

    void onHandleWork(Intent intent);
}
