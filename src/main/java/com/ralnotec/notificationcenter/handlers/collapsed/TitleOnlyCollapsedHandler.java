/*
 * Builds a collapsed notification from the title-only layout, filled by an override of
 * buildRemoteView that writes icon, title and time but no content text. The builder still carries
 * the standard content text from getNotificationBuilder, but the custom content view replaces the
 * collapsed display.
 */
package com.ralnotec.notificationcenter.handlers.collapsed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat.Builder;

import com.ralnotec.notificationcenter.NotificationInitializer;
import com.ralnotec.notificationcenter.NotificationUtil;
import com.ralnotec.notificationcenter.R;
import com.ralnotec.notificationcenter.RemoteViewUtil;
import com.ralnotec.notificationcenter.data.collapse.TitleOnlyCollapseNotificationData;
import com.ralnotec.notificationcenter.utils.CommonUtils;

public class TitleOnlyCollapsedHandler extends CollapsedNotificationHandler<TitleOnlyCollapseNotificationData> {
    @Override
    public Builder buildNotification(TitleOnlyCollapseNotificationData data, Intent intent) {
        Builder notificationBuilder = getNotificationBuilder(data);
        RemoteViews remoteViews = buildRemoteView(R.layout.od_collapse_title_only_notification, data);
        notificationBuilder.setCustomContentView(remoteViews);
        return notificationBuilder;

    }

    /**
     * Works like the base method without the content step; the icon receives the same default-icon
     * argument, and the time is formatted through NotificationUtil.getTime.
     */
    @Override
    RemoteViews buildRemoteView(int remoteViewResId, TitleOnlyCollapseNotificationData data) {
        Bitmap notificationBitmap = NotificationUtil.getNotificationImage(data.getNotificationIcon());
        RemoteViews remoteViews = new RemoteViews(NotificationInitializer.getInstanceContext().getPackageName(),
                remoteViewResId);
        RemoteViewUtil.setImageBitmap(remoteViews, R.id.icon,
                CommonUtils.getDefaultNotifIcon(),
                notificationBitmap);
        RemoteViewUtil.setText(remoteViews, R.id.title, data.getTitle());
        RemoteViewUtil.setText(remoteViews, R.id.time, NotificationUtil.getTime(data.getTime()));
        return remoteViews;
    }


}
