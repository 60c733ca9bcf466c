/*
 * Builds a collapsed notification from the emoji layout: the shared custom view plus up to two
 * emoji images from the data's emoji icon array. The first entry fills emoji_icon_first and the
 * second fills emoji_icon_last. Entries past the second are ignored, and a null or empty array
 * hides both views.
 */
package com.ralnotec.notificationcenter.handlers.collapsed;

import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat.Builder;

import com.ralnotec.notificationcenter.NotificationUtil;
import com.ralnotec.notificationcenter.R;
import com.ralnotec.notificationcenter.RemoteViewUtil;
import com.ralnotec.notificationcenter.data.EmojiIcon;
import com.ralnotec.notificationcenter.data.collapse.EmojiCollapseNotificationData;

public class EmojiCollapsedHandler extends CollapsedNotificationHandler<EmojiCollapseNotificationData>{
    @Override
    public Builder buildNotification(EmojiCollapseNotificationData data, Intent intent) {
        Builder notificationBuilder = getNotificationBuilder(data);
        RemoteViews remoteViews = buildRemoteView(R.layout.od_collapse_emoji_notification, data);
        // A null array and an empty array are handled alike, so the indexing below never runs on a
        // missing array.
        if(data.getEmojiIcon() == null || data.getEmojiIcon().length == 0) {
            RemoteViewUtil.setVisibility(remoteViews, R.id.emoji_icon_first, View.GONE);
            RemoteViewUtil.setVisibility(remoteViews, R.id.emoji_icon_last, View.GONE);

        }
        else{
            // For example, one icon fills the first slot and hides the last, while three icons
            // fill both slots and the third is dropped.
            if(data.getEmojiIcon().length == 1) {
                EmojiIcon emojiIcon = data.getEmojiIcon()[0];
                RemoteViewUtil.setImageBitmap(remoteViews, R.id.emoji_icon_first, NotificationUtil.getEmojiBitmap(emojiIcon),
                        View.GONE);
                RemoteViewUtil.setVisibility(remoteViews, R.id.emoji_icon_last, View.GONE);
            }
            else if(data.getEmojiIcon().length >=2){
                EmojiIcon emojiIcon = data.getEmojiIcon()[0];
                RemoteViewUtil.setImageBitmap(remoteViews, R.id.emoji_icon_first, NotificationUtil.getEmojiBitmap(emojiIcon),
                        View.GONE);
                emojiIcon = data.getEmojiIcon()[1];
                RemoteViewUtil.setImageBitmap(remoteViews, R.id.emoji_icon_last, NotificationUtil.getEmojiBitmap(emojiIcon),
                        View.GONE);
            }
        }
        // Only the collapsed view is replaced; the builder's title and text still come from
        // getNotificationBuilder.
        notificationBuilder.setCustomContentView(remoteViews);
        return notificationBuilder;
    }
}
