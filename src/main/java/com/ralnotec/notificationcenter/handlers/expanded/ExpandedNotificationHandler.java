/*
 * Holds the shared steps for turning expanded notification data into an Android Notification with
 * a custom big view. Each subclass calls buildRemoteView (or its own variant) to inflate a layout
 * and fill the common fields. It then adds its own views and finishes with attachRemoteView, which
 * builds the notification and installs the view. Any builder changes must therefore happen before
 * attachRemoteView, because that method calls build().
 */
package com.ralnotec.notificationcenter.handlers.expanded;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat.Builder;

import com.ralnotec.notificationcenter.NotificationInitializer;
import com.ralnotec.notificationcenter.NotificationUtil;
import com.ralnotec.notificationcenter.R;
import com.ralnotec.notificationcenter.RemoteViewUtil;
import com.ralnotec.notificationcenter.data.expanded.ExpandedNotificationData;
import com.ralnotec.notificationcenter.utils.CommonUtils;

/**
 * Generic over the data type, so each subclass receives its own data class with no casts.
 */
public abstract class ExpandedNotificationHandler<T extends ExpandedNotificationData> {

  /**
   * Implementations return a Notification built from the given builder. The intent is the one the
   * subclasses attach to click targets.
   */
  public abstract Notification buildNotification(Builder builder, T notificationData,
                                                 Intent intent);

  /**
   * Inflates the given layout in this app's package and sets the icon, title, content, time and
   * caption shared by most expanded layouts. The icon call passes both the default icon and the
   * loaded bitmap to RemoteViewUtil.
   */
  RemoteViews buildRemoteView(int notificationView, T notificationData) {
    Bitmap bitmap = NotificationUtil.getNotificationImage(notificationData.getNotificationIcon());

    RemoteViews remoteViews = new RemoteViews(
        NotificationInitializer.getInstanceContext().getPackageName(),
        notificationView
    );
    RemoteViewUtil.setImageBitmap(remoteViews, R.id.icon, CommonUtils.getDefaultNotifIcon(), bitmap);
    RemoteViewUtil.setText(remoteViews, R.id.title, notificationData.getTitle());
    RemoteViewUtil.setText(remoteViews, R.id.content, notificationData.getContent());
    RemoteViewUtil.setText(remoteViews, R.id.time, NotificationUtil.getTime(notificationData.getTime()));
    RemoteViewUtil.setText(remoteViews, R.id.caption, notificationData.getCaption());
    // TextUtils.isEmpty is true for both null and "", so a missing caption hides the whole caption
    // container, not just the text.
    if (TextUtils.isEmpty(notificationData.getCaption())) {
      RemoteViewUtil.setVisibility(remoteViews, R.id.layout_caption, View.GONE);
    }
    return remoteViews;
  }

  /**
   * Finishes a notification from the builder and installs remoteViews as its big view. When
   * priority is 1, the view also becomes the heads-up view.
   */
  Notification attachRemoteView(Builder builder, RemoteViews remoteViews,
                                T notificationData) {
    int apiLevel = Build.VERSION.SDK_INT;
    // Priority has to be set on the builder before build(), because later builder changes do not
    // reach the Notification built here.
    if (notificationData.getPriority() == 1 && apiLevel >= Build.VERSION_CODES.JELLY_BEAN) {
      builder.setPriority(Notification.PRIORITY_HIGH);
    }
    // A priority of 1 on API 19, for example, gives high priority and a big content view but no
    // heads-up view. Heads-up views need API 21, which the Lollipop check below enforces.
    Notification notification = builder.build();
    if (apiLevel >= Build.VERSION_CODES.JELLY_BEAN) {
      notification.bigContentView = remoteViews;
    }

    // Only priority 1 gets the heads-up view, and only on API 21 or later. Other priority values
    // leave it unset.
    if (notificationData.getPriority() == 1 && apiLevel >= Build.VERSION_CODES.LOLLIPOP) {
      notification.headsUpContentView = remoteViews;
    }
    return notification;
  }

}
