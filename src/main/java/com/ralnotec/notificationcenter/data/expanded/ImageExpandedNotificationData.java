/*
 * An expanded-notification model that adds one NotificationImage to the base fields. Its Builder
 * holds the image until build() creates the instance, assigns the image straight to the field and
 * returns the result of populate.
 */
package com.ralnotec.notificationcenter.data.expanded;

import com.ralnotec.notificationcenter.data.NotificationImage;

public class ImageExpandedNotificationData extends ExpandedNotificationData {
    /**
     * Package-private, so the Parcelable wrapper in the same package reads and assigns it directly
     * instead of through a setter.
     */
    NotificationImage notificationImage;

    public ImageExpandedNotificationData() {
        super(1);
    }

    public NotificationImage getNotificationImage() {
        return notificationImage;
    }

    public static class Builder extends ExpandedNotificationData.Builder {
        private NotificationImage imageUrl;

        public ImageExpandedNotificationData.Builder setImageUrl(NotificationImage imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        @Override
        public ExpandedNotificationData build() {
            ImageExpandedNotificationData imageExpandedNotificationData = new ImageExpandedNotificationData();
            imageExpandedNotificationData.notificationImage = imageUrl;
            // The returned object is whatever populate gives back, typed as the base class, so
            // callers cast to reach getNotificationImage.
            return populate(imageExpandedNotificationData);
        }
    }
}
