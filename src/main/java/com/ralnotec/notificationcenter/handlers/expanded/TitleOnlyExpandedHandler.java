/*
 * Builds the expanded notification that shows a title, a sub-content line, a formatted time and an
 * icon. It fills a RemoteViews layout from a TitleOnlyExpandedNotificationData and hands it, with
 * the builder, to the inherited attachRemoteView to produce the final Notification.
 */
package com.ralnotec.notificationcenter.handlers.expanded;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ralnotec.notificationcenter.NotificationInitializer;
import com.ralnotec.notificationcenter.NotificationUtil;
import com.ralnotec.notificationcenter.R;
import com.ralnotec.notificationcenter.RemoteViewUtil;
import com.ralnotec.notificationcenter.data.expanded.TitleOnlyExpandedNotificationData;

public class TitleOnlyExpandedHandler extends ExpandedNotificationHandler<TitleOnlyExpandedNotificationData> {

    @Override
    public Notification buildNotification(NotificationCompat.Builder builder, TitleOnlyExpandedNotificationData data,
                                             Intent resultIntent) {
        Context context = NotificationInitializer.getInstanceContext();
        // The icon bitmap is resolved before the layout is inflated, so the view can be filled in
        // one pass.
        Bitmap notificationImage = NotificationUtil.getNotificationImage(data.getNotificationIcon());
        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.od_expanded_title_notification);

        RemoteViewUtil.setText(remoteView, R.id.title, data.getTitle());

        // The content slot receives the sub-content, not a main body text.
        RemoteViewUtil.setText(remoteView, R.id.content, data.getSubContent());

        // The raw time value is turned into display text by NotificationUtil.getTime before it is
        // placed in the view.
        RemoteViewUtil.setText(remoteView, R.id.time, NotificationUtil.getTime(data
                .getTime()));

        RemoteViewUtil.setImageBitmap(remoteView, R.id.icon, notificationImage);

        // The result depends on attachRemoteView, which decides how the filled view is applied to
        // the builder.
        return attachRemoteView(builder, remoteView, data);
    }
}
