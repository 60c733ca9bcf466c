/*
 * Builds the expanded notification layout that shows up to two emoji images. The shared base class
 * supplies the icon, text, time and caption, and this class then fills the emoji slots. The
 * finished view is handed back to the base, which attaches it to the notification and applies
 * priority.
 */
package com.ralnotec.notificationcenter.handlers.expanded;

import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat.Builder;

import com.ralnotec.notificationcenter.NotificationUtil;
import com.ralnotec.notificationcenter.R;
import com.ralnotec.notificationcenter.RemoteViewUtil;
import com.ralnotec.notificationcenter.data.EmojiIcon;
import com.ralnotec.notificationcenter.data.expanded.EmojiExpandedNotificationData;

public class EmojiExpandedHandler extends ExpandedNotificationHandler<EmojiExpandedNotificationData> {

  @Override
  public Notification buildNotification(Builder builder, EmojiExpandedNotificationData notificationData,
                                        Intent receiverIntent) {
    RemoteViews remoteViews =
        buildRemoteView(R.layout.od_expanded_emoji_notification, notificationData);
    // The base view is written again here with the title and the formatted time.
    RemoteViewUtil.setText(remoteViews, R.id.title, notificationData.getTitle());
    RemoteViewUtil.setText(remoteViews, R.id.time, NotificationUtil.getTime(notificationData.getTime()));

    // Branches on how many emoji icons are present. Zero hides both slots, one fills the first
    // slot and hides the last, and two or more fill both from indexes 0 and 1. With three icons,
    // for example, the third is never shown. The array is dereferenced without a null check, so
    // getEmojiIcon must not return null here.
    if (notificationData.getEmojiIcon().length == 0) {
      RemoteViewUtil.setVisibility(remoteViews, R.id.emoji_icon_first, View.GONE);
      RemoteViewUtil.setVisibility(remoteViews, R.id.emoji_icon_last, View.GONE);
    } else if (notificationData.getEmojiIcon().length == 1) {
      EmojiIcon emojiIcon = notificationData.getEmojiIcon()[0];
      RemoteViewUtil.setImageBitmap(remoteViews, R.id.emoji_icon_first, NotificationUtil.getEmojiBitmap(emojiIcon), View.GONE);
      RemoteViewUtil.setVisibility(remoteViews, R.id.emoji_icon_last, View.GONE);
    } else if (notificationData.getEmojiIcon().length >= 2) {
      EmojiIcon emojiIcon = notificationData.getEmojiIcon()[0];
      RemoteViewUtil.setImageBitmap(remoteViews, R.id.emoji_icon_first, NotificationUtil.getEmojiBitmap(emojiIcon), View.GONE);

      emojiIcon = notificationData.getEmojiIcon()[1];
      RemoteViewUtil.setImageBitmap(remoteViews, R.id.emoji_icon_last, NotificationUtil.getEmojiBitmap(emojiIcon), View.GONE);
    }
    // Priority and SDK checks happen inside attachRemoteView, so the view only becomes the
    // expanded layout where the platform supports it.
    return attachRemoteView(builder, remoteViews, notificationData);
  }
}
