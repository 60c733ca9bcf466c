package com.ralnotec.notificationcenter.data.collapse;

/**
 * Collapsed notification of type 8 that shows only its icon, title and time.
 */
public class TitleOnlyCollapseNotificationData extends CollapseNotificationData {

    public TitleOnlyCollapseNotificationData() {
        super(8);
    }

    public static class Builder extends CollapseNotificationData.Builder {
        @Override
        public CollapseNotificationData build() {
            return setContent(new TitleOnlyCollapseNotificationData());
        }
    }
}
