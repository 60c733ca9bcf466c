/*
 * Builds a compact text-only expanded notification. It inflates its own layout directly instead of
 * calling buildRemoteView, so it sets only the title, time, icon and content. Caption handling and
 * the default icon fallback are not applied.
 */
package com.ralnotec.notificationcenter.handlers.expanded;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat.Builder;

import com.ralnotec.notificationcenter.NotificationInitializer;
import com.ralnotec.notificationcenter.NotificationUtil;
import com.ralnotec.notificationcenter.R;
import com.ralnotec.notificationcenter.RemoteViewUtil;
import com.ralnotec.notificationcenter.data.expanded.TextExpandedNotificationData;

public class TextExpandedHandler extends ExpandedNotificationHandler<TextExpandedNotificationData> {

  @Override
  public Notification buildNotification(Builder builder,
                                        TextExpandedNotificationData expandedData,
                                        Intent receiverIntent) {
    // The context comes from NotificationInitializer and supplies the package name that
    // RemoteViews needs to inflate the layout.
    Context context = NotificationInitializer.getInstanceContext();
    Bitmap notificationIconBitmap =
        NotificationUtil.getNotificationImage(expandedData.getNotificationIcon());
    RemoteViews remoteViews =
        new RemoteViews(context.getPackageName(), R.layout.od_expanded_text_notification);
    RemoteViewUtil.setText(remoteViews, R.id.title, expandedData.getTitle());
    RemoteViewUtil.setText(remoteViews, R.id.time, NotificationUtil.getTime(expandedData.getTime()));
    // The icon is set from the loaded bitmap alone, without the default icon that the base builder
    // passes.
    RemoteViewUtil.setImageBitmap(remoteViews, R.id.icon, notificationIconBitmap);
    RemoteViewUtil.setText(remoteViews, R.id.content, expandedData.getContent());
    // The base class still applies the priority and heads-up rules to this view.
    return attachRemoteView(builder, remoteViews, expandedData);
  }
}
