/*
 * Callback that receives a package name and the two version codes involved in a downgrade.
 */
package com.peltara.newsroom.notifier;

public interface DowngradeHandler {
    void onDowngrade(String packageName, int attemptedVersionCode, int currentVersionCode);
}
