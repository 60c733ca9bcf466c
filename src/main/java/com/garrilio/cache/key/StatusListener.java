/*
 * Callback receiving a new status code and whether it is interactive.
 */
package com.garrilio.cache.key;

public interface StatusListener {
    void onStatusChanged(int status, boolean isInteractive);
}
