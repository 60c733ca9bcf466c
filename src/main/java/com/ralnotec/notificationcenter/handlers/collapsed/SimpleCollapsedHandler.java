/*
 * Builds a collapsed notification from the shared builder settings and the simple layout. The base
 * buildRemoteView fills that layout with icon, title, content and time, and nothing else is added.
 */
package com.ralnotec.notificationcenter.handlers.collapsed;

import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat.Builder;

import com.ralnotec.notificationcenter.R;
import com.ralnotec.notificationcenter.data.collapse.SimpleCollapseNotificationData;

public class SimpleCollapsedHandler extends CollapsedNotificationHandler<SimpleCollapseNotificationData> {
    @Override
    public Builder buildNotification(SimpleCollapseNotificationData data,Intent intent) {
        Builder notificationBuilder = getNotificationBuilder(data);
        RemoteViews remoteViews = buildRemoteView(R.layout.od_collapse_simple_notification, data);
        notificationBuilder.setCustomContentView(remoteViews);
        return notificationBuilder;
    }


}
