/*
 * Reports whether this app's own process is listed by ActivityManager with foreground importance.
 * It returns false when the process list is unavailable or no entry matches.
 */
package com.evdelia.hceservice.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

public final class CardState {

    public static boolean checkCardType(Context context) {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }
        String packageName = context.getPackageName();
        Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = it.next();
            // 100: process is in the foreground
            if (info.importance == 100 && info.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
