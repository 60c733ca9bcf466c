/*
 * Builds a collapsed notification with the platform's standard template and no custom RemoteViews,
 * adding only the data's notification image as the large icon on top of the shared settings from
 * getNotificationBuilder.
 */
package com.ralnotec.notificationcenter.handlers.collapsed;

import android.content.Intent;

import androidx.core.app.NotificationCompat.Builder;

import com.ralnotec.notificationcenter.NotificationUtil;
import com.ralnotec.notificationcenter.data.collapse.NativeCollapseNotificationData;

public class NativeCollapsedHandler extends CollapsedNotificationHandler<NativeCollapseNotificationData>{
    @Override
    public Builder buildNotification(NativeCollapseNotificationData data, Intent intent) {
        Builder notificationBuilder = getNotificationBuilder(data);
        notificationBuilder.setLargeIcon(NotificationUtil.getNotificationImage(data.getNotificationIcon()));
        return notificationBuilder;


    }

}
