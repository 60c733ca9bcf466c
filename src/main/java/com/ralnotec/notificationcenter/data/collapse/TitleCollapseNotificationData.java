/*
 * NotificationBuilder picks this data for collapse type 7, and NotificationFactory draws it with
 * TitleCollapsedHandler.
 */
package com.ralnotec.notificationcenter.data.collapse;

/**
 * Collapsed notification of type 7: the title over the sub-content, which stands in the content line.
 */
public class TitleCollapseNotificationData extends CollapseNotificationData {

    String subContent;

    public TitleCollapseNotificationData() {
        super(7);
    }

    public String getSubContent() {
        return subContent;
    }

    public static class Builder extends CollapseNotificationData.Builder {
        private String subContent;

        public Builder setSubContent(String subContent) {
            this.subContent = subContent;
            return this;
        }

        @Override
        public CollapseNotificationData build() {
            // The sub-content goes onto the new object first; the base builder's setContent then
            // completes it, and its result is returned.
            TitleCollapseNotificationData data = new TitleCollapseNotificationData();
            data.subContent = subContent;
            return setContent(data);
        }
    }
}
