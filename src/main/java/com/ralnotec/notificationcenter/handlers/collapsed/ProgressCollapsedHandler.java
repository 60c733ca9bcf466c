/*
 * Builds a collapsed notification with the shared settings and a progress bar whose only varying
 * part is the indeterminate flag.
 */
package com.ralnotec.notificationcenter.handlers.collapsed;

import android.content.Intent;

import androidx.core.app.NotificationCompat.Builder;

import com.ralnotec.notificationcenter.data.collapse.ProgressCollapseNotificationData;

public class ProgressCollapsedHandler extends CollapsedNotificationHandler<ProgressCollapseNotificationData>{
    @Override
    public Builder buildNotification(ProgressCollapseNotificationData data, Intent intent) {
        Builder notification = getNotificationBuilder(data);
        // For example, a progress value of 1 gives true, and any other value gives false.
        boolean isProgressComplete = data.getProgress()==1 ? true : false;

        notification.setContentTitle(data.getTitle());
        notification.setContentText(data.getContent());
        notification.setSmallIcon( data.getSmallIcon());
        // With max and progress both 0, the bar is removed unless the flag is true, in which case
        // it shows as indeterminate.
        notification.setProgress(0, 0, isProgressComplete);
        return notification;

    }
}
