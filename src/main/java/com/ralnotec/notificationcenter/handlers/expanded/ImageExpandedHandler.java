/*
 * Builds an expanded notification showing one large image beneath the base icon, text, time and
 * caption. When the image cannot be obtained, the notification is built without any custom big
 * view.
 */
package com.ralnotec.notificationcenter.handlers.expanded;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat.Builder;

import com.ralnotec.notificationcenter.NotificationUtil;
import com.ralnotec.notificationcenter.R;
import com.ralnotec.notificationcenter.RemoteViewUtil;
import com.ralnotec.notificationcenter.data.expanded.ImageExpandedNotificationData;

public class ImageExpandedHandler extends ExpandedNotificationHandler<ImageExpandedNotificationData> {

  @Override
  public Notification buildNotification(Builder builder, ImageExpandedNotificationData expandedData,
                                        Intent receiverIntent) {
    Bitmap notificationImage = NotificationUtil.getNotificationImage(expandedData.getNotificationImage());
    // This early return skips attachRemoteView, so priority 1 is not applied on this path.
    if (null == notificationImage) {
      return builder.build();
    }
    RemoteViews remoteViews =
        buildRemoteView(R.layout.od_expanded_image_notification, expandedData);
    // The image goes into expanded_image on top of the fields the base has already filled.
    RemoteViewUtil.setImageBitmap(remoteViews, R.id.expanded_image, notificationImage,
        View.GONE);
    return attachRemoteView(builder, remoteViews, expandedData);
  }
}
