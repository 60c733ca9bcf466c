/*
 * Builds an expanded notification with a title and a large image. It uses its own view builder,
 * which places the sub-content in the content slot and writes no caption. The large image is
 * required, and without it the plain builder notification is returned.
 */
package com.ralnotec.notificationcenter.handlers.expanded;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat.Builder;

import com.ralnotec.notificationcenter.NotificationInitializer;
import com.ralnotec.notificationcenter.NotificationUtil;
import com.ralnotec.notificationcenter.R;
import com.ralnotec.notificationcenter.RemoteViewUtil;
import com.ralnotec.notificationcenter.data.expanded.TitleImageExpandedNotificationData;
import com.ralnotec.notificationcenter.utils.CommonUtils;

public class TitleImageExpandedHandler extends ExpandedNotificationHandler<TitleImageExpandedNotificationData> {

  /**
   * Fills the icon with the default fallback, the title, the time and the content, taking the
   * content text from getSubContent rather than getContent.
   */
  RemoteViews buildCustomRemoteView(int notificationView,
                                    TitleImageExpandedNotificationData notificationData) {
    Bitmap icon = NotificationUtil.getNotificationImage(notificationData.getNotificationIcon());
    RemoteViews remoteViews = new RemoteViews(
        NotificationInitializer.getInstanceContext().getPackageName(),
        notificationView
    );
    RemoteViewUtil.setImageBitmap(remoteViews, R.id.icon, CommonUtils.getDefaultNotifIcon(), icon);
    RemoteViewUtil.setText(remoteViews, R.id.title, notificationData.getTitle());
    RemoteViewUtil.setText(remoteViews, R.id.content, notificationData.getSubContent());
    RemoteViewUtil.setText(remoteViews, R.id.time, NotificationUtil.getTime(notificationData.getTime()));
    return remoteViews;
  }

  @Override
  public Notification buildNotification(Builder builder,
                                        TitleImageExpandedNotificationData notificationData,
                                        Intent receiverIntent) {
    // The large image is loaded before the view is built, but the null check only comes after
    // buildCustomRemoteView.
    Bitmap notificationImage =
        NotificationUtil.getNotificationImage(notificationData.getNotificationImage());
    RemoteViews remoteViews =
        buildCustomRemoteView(R.layout.od_expanded_title_image_notification, notificationData);
    // When the image is missing, the view built above is dropped, and the notification gets
    // neither a big nor a heads-up view.
    if (null == notificationImage) {
      return builder.build();
    }
    // This uses the three-argument setImageBitmap call, with no visibility argument for the
    // expanded image.
    RemoteViewUtil.setImageBitmap(remoteViews, R.id.expanded_image, notificationImage);
    return attachRemoteView(builder, remoteViews, notificationData);
  }
}
