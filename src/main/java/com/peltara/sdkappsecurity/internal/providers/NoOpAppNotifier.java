/*
 * Implements every notification callback with an empty body, so scan starts, progress, results,
 * removals, failures and warning screens cause no output and no state change.
 */
package com.peltara.sdkappsecurity.internal.providers;

import android.content.Context;

import com.peltara.appssecurity.api.NotificationHandler;

import threat.model.Assessment;

public final class NoOpAppNotifier implements NotificationHandler {
    @Override
    public final void notifyAppIsSafe(Context context, String packageName, String appName, boolean flag) {
    }

    @Override
    public final void notifyAppNotSafe(Context context, String packageName, String appName, Assessment assessment) {
    }

    @Override
    public final void notifyAppRemoved(String packageName) {
    }

    @Override
    public final void notifyAppScanAbortedNotFound(String packageName) {
    }

    @Override
    public final void notifyAppScanStarted(Context context, String packageName) {
    }

    @Override
    public final void notifyAutoScanComplete(Context context) {
    }

    @Override
    public final void notifyDeepScanComplete(Context context) {
    }

    /**
     * The progress value is dropped without any range check.
     */
    @Override
    public final void notifyDeepScanProgress(Context context, int progress) {
    }

    @Override
    public final void notifyDeepScanStarted(Context context) {
    }

    @Override
    public final void notifyScanFailed(Context context, String message) {
    }

    /**
     * Both counts are discarded, so threat totals reach no notification.
     */
    @Override
    public final void notifyThreatDetectedNotification(int count, int total) {
    }

    /**
     * Neither warning screen is shown; the caller gets control back at once.
     */
    @Override
    public final void showAutorunWarningScreen(Context context) {
    }

    @Override
    public final void showWarningScreen(Context context) {
    }
}
