/*
 * An expanded-notification model with no fields beyond the base ones. Its Builder creates an
 * instance and returns whatever populate gives back.
 */
package com.ralnotec.notificationcenter.data.expanded;

public class TextExpandedNotificationData extends ExpandedNotificationData {

    public TextExpandedNotificationData() {
        super(2);
    }

    public static class Builder extends ExpandedNotificationData.Builder {

        @Override
        public ExpandedNotificationData build() {
            return populate(new TextExpandedNotificationData());
        }
    }
}
