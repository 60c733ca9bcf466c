/*
 * Notification message that also carries emojis. Gson maps the "data" key to
 * emojiNotificationData, which getData exposes to the inherited getters. getEmojiIcons turns its
 * notificationEmojis into EmojiIcon objects, preferring an image URL over the emoji id. It also
 * reports its own collapsed and expanded layout type codes.
 */
package com.ralnotec.notificationcenter.data.message;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ralnotec.notificationcenter.data.EmojiIcon;
import com.ralnotec.notificationcenter.data.NotificationEmoji;
import com.ralnotec.notificationcenter.utils.CommonUtils;

import java.io.Serializable;

public class EmojiNotificationMessage extends NotificationMessage {
    public static class EmojiNotificationData extends NotificationMessage.NotificationData implements Serializable {
        @SerializedName("notificationEmojis")
        public NotificationEmoji[] notificationEmojis;
    }

    @SerializedName("data")
    public EmojiNotificationData emojiNotificationData;

    @Override
    public EmojiIcon[] getEmojiIcons() {
        // Stays null when the payload has no emoji array, so callers get null rather than an empty
        // array.
        EmojiIcon[] emojiIcons = null;

        if (getData().notificationEmojis != null) {
            emojiIcons = new EmojiIcon[getData().notificationEmojis.length];
            NotificationEmoji[] notificationEmojis = getData().notificationEmojis;

            for(int i = 0; i < emojiIcons.length; ++i) {
                // A null entry leaves a null slot, which keeps indexes aligned with
                // notificationEmojis; for example [e1, null] gives [icon, null].
                if(notificationEmojis[i] != null) {
                    String url = CommonUtils.getImageUrl(notificationEmojis[i].emojiUrls);
                    // A null or empty best URL falls back to building the icon from the emoji id.
                    if (TextUtils.isEmpty(url)) {
                        emojiIcons[i] = new EmojiIcon(notificationEmojis[i].id);
                    } else {
                        emojiIcons[i] = new EmojiIcon(url);
                    }
                }
            }
        }

        return emojiIcons;
    }

    @Override
    public int iconDrawable() {
        return CommonUtils.getDefaultNotifIcon();
    }

    @Override
    public EmojiNotificationData getData() {
        return emojiNotificationData;
    }

    @Override
    public int getCollapseType() {
        return 3;
    }

    @Override
    public int getExpandedType() {
        return 6;
    }
}
