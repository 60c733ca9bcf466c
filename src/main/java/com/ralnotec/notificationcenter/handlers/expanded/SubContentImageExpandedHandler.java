/*
 * Builds an expanded notification combining a sub-content line with a large image. The image must
 * load before any view is built. Otherwise the builder's own notification is returned without a
 * big or heads-up view.
 */
package com.ralnotec.notificationcenter.handlers.expanded;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat.Builder;

import com.ralnotec.notificationcenter.NotificationUtil;
import com.ralnotec.notificationcenter.R;
import com.ralnotec.notificationcenter.RemoteViewUtil;
import com.ralnotec.notificationcenter.data.expanded.SubContentImageExpandedNotificationData;

public class SubContentImageExpandedHandler
    extends ExpandedNotificationHandler<SubContentImageExpandedNotificationData> {

  @Override
  public Notification buildNotification(Builder builder,
                                        SubContentImageExpandedNotificationData subContentImageData,
                                        Intent receiverIntent) {
    Bitmap notificationImage =
        NotificationUtil.getNotificationImage(subContentImageData.getNotificationImage());
    // Returning builder.build() here bypasses attachRemoteView, so its priority and heads-up
    // handling do not run.
    if (null == notificationImage) {
      return builder.build();
    }

    RemoteViews remoteViews =
        buildRemoteView(R.layout.od_expanded_sub_image_notification, subContentImageData);
    RemoteViewUtil.setText(remoteViews, R.id.sub_content, subContentImageData.getSubContent());
    // This call uses the three-argument setImageBitmap form, with no extra visibility or fallback
    // argument, unlike the image handlers.
    RemoteViewUtil.setImageBitmap(remoteViews, R.id.expanded_image, notificationImage);
    return attachRemoteView(builder, remoteViews, subContentImageData);
  }
}
