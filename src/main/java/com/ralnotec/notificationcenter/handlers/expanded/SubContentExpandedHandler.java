/*
 * Builds the expanded notification for the subcontent layout. The base fields are filled, an extra
 * sub-content text line is added, and the result is attached through the base class.
 */
package com.ralnotec.notificationcenter.handlers.expanded;

import android.app.Notification;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat.Builder;

import com.ralnotec.notificationcenter.R;
import com.ralnotec.notificationcenter.RemoteViewUtil;
import com.ralnotec.notificationcenter.data.expanded.SubContentExpandedNotificationData;

public class SubContentExpandedHandler extends ExpandedNotificationHandler<SubContentExpandedNotificationData>{

  @Override
  public Notification buildNotification(Builder builder,
                                        SubContentExpandedNotificationData subContentData,
                                        Intent receiverIntent) {
    RemoteViews remoteViews =
        buildRemoteView(R.layout.od_expanded_subcontent_notification, subContentData);
    // The sub_content view is specific to this layout and is not touched by buildRemoteView.
    RemoteViewUtil.setText(remoteViews, R.id.sub_content, subContentData.getSubContent());
    return attachRemoteView(builder, remoteViews, subContentData);
  }
}
