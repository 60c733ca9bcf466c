/*
 * Rejects every downgrade by throwing a RuntimeException whose message names the package and both
 * version codes.
 */
package com.peltara.newsroom.notifier;

public class RejectingDowngradeHandler implements DowngradeHandler {
    @Override
    public void onDowngrade(String packageName, int attemptedVersionCode, int currentVersionCode) {
        throw new RuntimeException(
                "Trying to downgrade " + packageName + " from " + attemptedVersionCode + " to " + currentVersionCode);
    }
}
