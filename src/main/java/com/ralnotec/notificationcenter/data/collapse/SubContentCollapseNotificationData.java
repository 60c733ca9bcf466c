/*
 * NotificationBuilder picks this data for collapse type 2, and NotificationFactory draws it with
 * SubContentCollapsedHandler.
 */
package com.ralnotec.notificationcenter.data.collapse;

/**
 * Collapsed notification of type 2: the shared fields and a sub-content line.
 */
public class SubContentCollapseNotificationData extends CollapseNotificationData {

    String subContent;

    public SubContentCollapseNotificationData() {
        super(2);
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
            SubContentCollapseNotificationData data = new SubContentCollapseNotificationData();
            data.subContent = subContent;
            return setContent(data);
        }
    }
}
