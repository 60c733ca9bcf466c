/*
 * An expanded-notification model carrying both a subContent string and a NotificationImage beside
 * the base fields. The Builder keeps both values until build() assigns them to a new instance and
 * returns the result of populate.
 */
package com.ralnotec.notificationcenter.data.expanded;

import com.ralnotec.notificationcenter.data.NotificationImage;

public class SubContentImageExpandedNotificationData extends ExpandedNotificationData {
    String subContent;
    /**
     * Package-private like subContent, so the Parcelable wrapper in this package can assign it on
     * read.
     */
    NotificationImage notificationImage;

    public SubContentImageExpandedNotificationData() {
        super(5);
    }

    public NotificationImage getNotificationImage() {
        return notificationImage;
    }

    public String getSubContent() {
        return subContent;
    }

    public static class Builder extends ExpandedNotificationData.Builder {
        private NotificationImage imageUrl;
        private String subContent;

        /**
         * Returns void, so it cannot be chained; call it as its own statement before build().
         */
        public void setImageUrl(NotificationImage imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * Also returns void, so this builder is configured statement by statement rather than in a
         * chain.
         */
        public void setSubContent(String subContent) {
            this.subContent = subContent;
        }

        @Override
        public ExpandedNotificationData build() {
            // Each call creates a new instance, but repeated builds from one builder share the
            // same NotificationImage reference.
            SubContentImageExpandedNotificationData imageExpandedNotificationData = new SubContentImageExpandedNotificationData();
            imageExpandedNotificationData.subContent = subContent;
            imageExpandedNotificationData.notificationImage = imageUrl;
            return populate(imageExpandedNotificationData);
        }
    }
}
