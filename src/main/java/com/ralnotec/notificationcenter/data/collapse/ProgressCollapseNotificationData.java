/*
 * Collapsed notification data with an int progress; its constructor fixes type 6, and its Builder
 * stores progress on the new instance before copying the shared fields.
 */
package com.ralnotec.notificationcenter.data.collapse;

public class ProgressCollapseNotificationData extends CollapseNotificationData {

    int progress;

    public ProgressCollapseNotificationData() {
        super(6);
    }

    public int getProgress() {
        return progress;
    }

    public static class Builder extends CollapseNotificationData.Builder {

        private int progress;

        @Override
        public CollapseNotificationData build() {
            ProgressCollapseNotificationData data =
                    new ProgressCollapseNotificationData();
            data.progress = progress;
            return setContent(data);
        }

        /**
         * Returns nothing, so it cannot be chained, and it stores progress as given with no range
         * check.
         */
        public void setProgress(int progress) {
            this.progress = progress;
        }
    }
}
