/*
 * A notification variant that adds an image, share text, a share URL and a CallToAction array to
 * the shared fields, with type fixed at 7. Its Builder copies its four fields onto a new instance
 * in build and then calls populate for the common fields.
 */
package com.ralnotec.notificationcenter.data.expanded;

import com.ralnotec.notificationcenter.data.CallToAction;
import com.ralnotec.notificationcenter.data.NotificationImage;

public class ImageCtaExpandedNotificationData extends ExpandedNotificationData {
    NotificationImage notificationImage;
    String shareText;
    String shareUrl;
    CallToAction[] callToActions;

    public CallToAction[] getCallToActions() {
        return callToActions;
    }

    public NotificationImage getNotificationImage() {
        return notificationImage;
    }

    public String getShareText() {
        return shareText;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public ImageCtaExpandedNotificationData() {
        super(7);
    }

    public static class Builder extends ExpandedNotificationData.Builder{
        /**
         * Set by setImageUrl and assigned to the instance's notificationImage field in build.
         */
        private NotificationImage imageUrl;
        private String shareText;
        private String shareUrl;
        private CallToAction[] callToActions;

        @Override
        public ExpandedNotificationData build() {
            ImageCtaExpandedNotificationData imageCtaExpandedNotificationData =
                    new ImageCtaExpandedNotificationData();
            imageCtaExpandedNotificationData.notificationImage=imageUrl;
            imageCtaExpandedNotificationData.shareText=shareText;
            imageCtaExpandedNotificationData.shareUrl=shareUrl;
            imageCtaExpandedNotificationData.callToActions=callToActions;
            return populate(imageCtaExpandedNotificationData);
        }

        /**
         * Returns void, unlike the other setters here, so it cannot sit in a chain of calls.
         */
        public void setCallToActions(CallToAction[] callToActions) {
            this.callToActions = callToActions;
        }

        public Builder setImageUrl(NotificationImage imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setShareText(String shareText) {
            // Share text and URL are stored as given, without the CommonUtils conversion that
            // title, content and caption go through.
            this.shareText = shareText;
            return this;
        }

        public Builder setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }
    }
}
