/*
 * A notification data variant that adds an EmojiIcon array to the shared fields and fixes its type
 * code at 6; its Builder sets the array on a new instance and then lets populate copy the common
 * fields.
 */
package com.ralnotec.notificationcenter.data.expanded;

import com.ralnotec.notificationcenter.data.EmojiIcon;

public class EmojiExpandedNotificationData extends ExpandedNotificationData {
    /**
     * Package-private so the Parcelable companion in this package can read and assign it directly;
     * may be null.
     */
    EmojiIcon[] emojiIcon;

    public EmojiExpandedNotificationData() {
        super(6);
    }

    public EmojiIcon[] getEmojiIcon() {
        return emojiIcon;
    }

    public static class Builder extends ExpandedNotificationData.Builder{
         private EmojiIcon[] emojiIcon;

        @Override
        public ExpandedNotificationData build() {
            EmojiExpandedNotificationData expandedNotificationData
                    = new EmojiExpandedNotificationData();
            expandedNotificationData.emojiIcon = emojiIcon;
            return populate(expandedNotificationData);
        }

        public Builder setEmojiIcon(EmojiIcon[] emojiIcon) {
            this.emojiIcon = emojiIcon;
            return this;
        }
    }
}
