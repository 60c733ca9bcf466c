/*
 * An expanded-notification model with a single subContent string beside the base fields. The
 * Builder stores the string; build() copies it onto a new instance and returns the result of
 * populate.
 */
package com.ralnotec.notificationcenter.data.expanded;

public class TitleOnlyExpandedNotificationData extends ExpandedNotificationData {
    /**
     * Package-private; in this code only build() assigns it, and getSubContent reads it.
     */
    String subContent;

    public TitleOnlyExpandedNotificationData() {
        super(10);
    }

    public String getSubContent() {
        return subContent;
    }

    public static class Builder extends ExpandedNotificationData.Builder {

        private String subContent;

        public TitleOnlyExpandedNotificationData.Builder setSubContent(String subContent) {
            this.subContent = subContent;
            return this;
        }

        @Override
        public ExpandedNotificationData build() {
            // A null subContent is copied as null; nothing here checks it.
            TitleOnlyExpandedNotificationData subContentExpandedNotificationData = new TitleOnlyExpandedNotificationData();
            subContentExpandedNotificationData.subContent = subContent;
            return populate(subContentExpandedNotificationData);
        }
    }
}
