/*
 * Collapsed notification data with no extra fields; its constructor fixes type 1, and its Builder
 * creates the instance and copies the shared fields.
 */
package com.ralnotec.notificationcenter.data.collapse;

public class SimpleCollapseNotificationData extends CollapseNotificationData {

    public SimpleCollapseNotificationData() {
        super(1);
    }

    public static class Builder extends CollapseNotificationData.Builder {
        @Override
        public CollapseNotificationData build() {
            return setContent(new SimpleCollapseNotificationData());
        }
    }
}
