/*
 * An expanded-notification model carrying a subContent string and a NotificationImage beside the
 * base fields. The Builder holds both until build() assigns them to a new instance and returns the
 * result of populate.
 */
package com.ralnotec.notificationcenter.data.expanded;

import com.ralnotec.notificationcenter.data.NotificationImage;

public class TitleImageExpandedNotificationData extends ExpandedNotificationData {
    String subContent;
    /**
     * Package-private, set here by build() and read through getNotificationImage.
     */
    NotificationImage notificationImage;

    public TitleImageExpandedNotificationData() {
        super(9);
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
         * Returns void, so it cannot be chained and must be its own statement.
         */
        public void setImageUrl(NotificationImage imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * Returns the builder, so setSubContent can lead straight into build() in one expression,
         * unlike setImageUrl.
         */
        public TitleImageExpandedNotificationData.Builder setSubContent(String subContent) {
            this.subContent = subContent;
            return this;
        }

        @Override
        public ExpandedNotificationData build() {
            // Repeated build() calls give separate instances that share the builder's
            // NotificationImage reference.
            TitleImageExpandedNotificationData imageExpandedNotificationData = new TitleImageExpandedNotificationData();
            imageExpandedNotificationData.subContent = subContent;
            imageExpandedNotificationData.notificationImage = imageUrl;
            return populate(imageExpandedNotificationData);
        }
    }
}
