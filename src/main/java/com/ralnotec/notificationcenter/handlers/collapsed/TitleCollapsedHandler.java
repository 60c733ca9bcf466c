/*
 * Builds a collapsed notification from the title layout, where the content view shows the data's
 * sub-content instead of its main content.
 */
package com.ralnotec.notificationcenter.handlers.collapsed;

import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat.Builder;

import com.ralnotec.notificationcenter.R;
import com.ralnotec.notificationcenter.RemoteViewUtil;
import com.ralnotec.notificationcenter.data.collapse.TitleCollapseNotificationData;

public class TitleCollapsedHandler extends CollapsedNotificationHandler<TitleCollapseNotificationData> {
    @Override
    public Builder buildNotification(TitleCollapseNotificationData data, Intent intent) {
        Builder notificationBuilder = getNotificationBuilder(data);
        RemoteViews collapsedNotification =
                buildRemoteView(R.layout.od_collapse_title_notification,data);
        // Replaces the content text that buildRemoteView just wrote from getContent; the builder's
        // own content text from getNotificationBuilder is unchanged.
        RemoteViewUtil.setText(collapsedNotification, R.id.content, data.getSubContent());
        notificationBuilder.setCustomContentView(collapsedNotification);
        return notificationBuilder;

    }
}
