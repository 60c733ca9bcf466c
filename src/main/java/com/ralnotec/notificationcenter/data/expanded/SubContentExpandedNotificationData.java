/*
 * An expanded-notification model with one extra string, subContent, beside the base fields. The
 * Builder stores the string; build() copies it onto a new instance and then returns the result of
 * populate.
 */
package com.ralnotec.notificationcenter.data.expanded;

public class SubContentExpandedNotificationData extends ExpandedNotificationData {
    /**
     * Package-private so the Parcelable wrapper in this package can set it directly; the model
     * exposes only a getter.
     */
    String subContent;

    public SubContentExpandedNotificationData() {
        super(4);
    }

    public String getSubContent() {
        return subContent;
    }

    public static class Builder extends ExpandedNotificationData.Builder {

        private String subContent;

        public SubContentExpandedNotificationData.Builder setSubContent(String subContent) {
            this.subContent = subContent;
            return this;
        }

        @Override
        public ExpandedNotificationData build() {
            SubContentExpandedNotificationData subContentExpandedNotificationData = new SubContentExpandedNotificationData();
            subContentExpandedNotificationData.subContent = subContent;
            // The result comes from populate, typed as the base class, so callers cast back to
            // reach getSubContent.
            return populate(subContentExpandedNotificationData);
        }
    }
}
