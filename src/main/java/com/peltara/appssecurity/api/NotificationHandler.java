/*
 * Declares notifications raised around app and deep scans: start, progress, completion, failure,
 * app removal and per-app safe or not-safe results, plus two warning screens. Most methods take an
 * Android Context to post the notice. The string arguments are unnamed, so their meaning is fixed
 * only by implementations and callers.
 */
package com.peltara.appssecurity.api;

import android.content.Context;

public interface NotificationHandler
{

    public abstract void notifyAppRemoved(String s);

    public abstract void notifyAppScanAbortedNotFound(String s);

    public abstract void notifyAppScanStarted(Context context, String s);

    public abstract void notifyAutoScanComplete(Context context);

    public abstract void notifyDeepScanComplete(Context context);

    public abstract void notifyDeepScanProgress(Context context, int i);

    public abstract void notifyDeepScanStarted(Context context);

    public abstract void notifyScanFailed(Context context, String s);

    public abstract void showAutorunWarningScreen(Context context);

    public abstract void showWarningScreen(Context context);

    public abstract void notifyAppIsSafe(Context context, String s, String s1, boolean flag);

    public abstract void notifyAppNotSafe(Context context, String s, String s1, threat.model.Assessment assessment);

    public abstract void notifyThreatDetectedNotification(int i, int j);
}
