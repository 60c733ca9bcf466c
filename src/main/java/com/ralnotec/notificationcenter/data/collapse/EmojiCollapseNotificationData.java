/*
 * Collapsed notification data that carries an EmojiIcon array; its constructor fixes type 3, and
 * its Builder sets the array before the shared fields are copied.
 */
package com.ralnotec.notificationcenter.data.collapse;

import com.ralnotec.notificationcenter.data.EmojiIcon;

public class EmojiCollapseNotificationData extends CollapseNotificationData {

    EmojiIcon emojiIcon[];

    public EmojiCollapseNotificationData() {
        super(3);
    }

    public EmojiIcon[] getEmojiIcon() {
        return emojiIcon;
    }

    public static class Builder extends CollapseNotificationData.Builder {

        private EmojiIcon emojiIcon[];

        @Override
        public CollapseNotificationData build() {
            EmojiCollapseNotificationData data =
                    new EmojiCollapseNotificationData();
            data.emojiIcon = emojiIcon;
            return setContent(data);
        }

        /**
         * Returns nothing, so it is called as its own statement rather than in a setter chain. The
         * array is kept by reference.
         */
        public void setEmojiIcon(EmojiIcon emojiIcon[]) {
            this.emojiIcon = emojiIcon;
        }

    }
}
