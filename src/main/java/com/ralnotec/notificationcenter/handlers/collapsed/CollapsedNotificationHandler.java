/*
 * Base class for handlers that turn collapse notification data into a NotificationCompat builder
 * for the collapsed state. Subclasses implement buildNotification, usually by first calling
 * getNotificationBuilder for the shared settings. For custom layouts they then call
 * buildRemoteView, which fills icon, title, content and time into a RemoteViews that they set as
 * the custom content view. Both helpers read the application context from NotificationInitializer,
 * so it must be set up before any handler runs. The builder is returned unbuilt, so callers can
 * still change it.
 */
package com.ralnotec.notificationcenter.handlers.collapsed;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat.Builder;

import com.ralnotec.notificationcenter.NotificationInitializer;
import com.ralnotec.notificationcenter.NotificationUtil;
import com.ralnotec.notificationcenter.R;
import com.ralnotec.notificationcenter.RemoteViewUtil;
import com.ralnotec.notificationcenter.data.collapse.CollapseNotificationData;
import com.ralnotec.notificationcenter.utils.CommonUtils;

public abstract class CollapsedNotificationHandler<T extends CollapseNotificationData> {

    /**
     * Returns a configured but unbuilt builder; among the handlers in this package only
     * TextAndCtaCollapsedHandler reads the intent, attaching it to its call-to-action buttons.
     */
    public abstract Builder buildNotification(T data,Intent intent);


    /**
     * Package-private, so only handlers in this package share it; auto-cancel makes the
     * notification dismiss itself when its content is tapped.
     */
    Builder getNotificationBuilder(T data){
        Context context = NotificationInitializer.getInstanceContext();
        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Uri customSound = NotificationInitializer.getInstance().getNotificationSoundUri();
        Builder notificationBuilder = new Builder(context);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentTitle(data.getTitle());
        notificationBuilder.setContentText(data.getContent());
        notificationBuilder.setSmallIcon(data.getSmallIcon());
        Uri sound = null;
        // When isDefaultSound is true, the system notification sound is used; when it is false,
        // the Uri configured on NotificationInitializer is used.
        if(!data.isDefaultSound()){
            sound = customSound;
        }else{
            sound = defaultSound;
        }
        notificationBuilder.setSound(sound);
        notificationBuilder.setColor(context.getResources().getColor(R.color.od_grad_gray));
        // Lock-screen visibility exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        return notificationBuilder;
    }


    /**
     * remoteViewBand is the layout resource inflated into the RemoteViews; that layout holds the
     * icon, title, content and time views written here.
     */
    RemoteViews buildRemoteView(int remoteViewBand, T data) {
        Bitmap notificationBitmap = NotificationUtil.getNotificationImage(data.getNotificationIcon());
        RemoteViews remoteViews = new RemoteViews(NotificationInitializer.getInstanceContext().getPackageName(),
                remoteViewBand);
        RemoteViewUtil.setImageBitmap(remoteViews, R.id.icon,
                CommonUtils.getDefaultNotifIcon(),
                notificationBitmap);
        RemoteViewUtil.setText(remoteViews, R.id.title, data.getTitle());
        RemoteViewUtil.setText(remoteViews, R.id.content, data.getContent());
        RemoteViewUtil.setText(remoteViews, R.id.time, NotificationUtil.getTime(data.getTime()));
        return remoteViews;
    }
}
