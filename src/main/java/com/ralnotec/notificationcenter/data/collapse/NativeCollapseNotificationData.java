/*
 * Collapsed notification data with no extra fields; its constructor fixes type 4, and its Builder
 * only creates the instance and copies the shared fields.
 */
package com.ralnotec.notificationcenter.data.collapse;

public class NativeCollapseNotificationData extends CollapseNotificationData {
    public NativeCollapseNotificationData() {
        super(4);
    }

    public static class Builder extends CollapseNotificationData.Builder {
        @Override
        public CollapseNotificationData build() {
            return setContent(new NativeCollapseNotificationData());
        }
    }
}
