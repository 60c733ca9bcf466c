/*
 * Builds a collapsed notification from the sub-content layout. The base buildRemoteView fills
 * icon, title, content and time, and this handler then writes the data's sub-content into the
 * sub_content view before setting the result as the custom content view.
 */
package com.ralnotec.notificationcenter.handlers.collapsed;

import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat.Builder;

import com.ralnotec.notificationcenter.R;
import com.ralnotec.notificationcenter.RemoteViewUtil;
import com.ralnotec.notificationcenter.data.collapse.SubContentCollapseNotificationData;

public class SubContentCollapsedHandler extends CollapsedNotificationHandler<SubContentCollapseNotificationData>{
    @Override
    public Builder buildNotification(SubContentCollapseNotificationData data, Intent intent) {
        Builder notificationBuilder = getNotificationBuilder(data);
        RemoteViews collapsedNotification =
                buildRemoteView(R.layout.od_collapse_subcontent_notification,data);
        RemoteViewUtil.setText(collapsedNotification, R.id.sub_content, data.getSubContent());
        notificationBuilder.setCustomContentView(collapsedNotification);
        return notificationBuilder;
    }
}
