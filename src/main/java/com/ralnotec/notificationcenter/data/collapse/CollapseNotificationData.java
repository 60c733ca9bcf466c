/*
 * Holds the fields of a collapsed notification, together with a Builder base class that collects
 * them. Each concrete subclass fixes the type through this constructor and supplies build(). Its
 * build() creates the subclass instance, sets any field of its own, then calls the protected
 * setContent(data) to copy the shared builder fields onto it. Fields are package-private, so the
 * parcel wrappers in this package read and assign them directly.
 */
package com.ralnotec.notificationcenter.data.collapse;

import com.ralnotec.notificationcenter.data.NotificationIcon;
import com.ralnotec.notificationcenter.utils.CommonUtils;

public class CollapseNotificationData {

    String content, title;

    NotificationIcon notificationIcon;

    boolean isDefaultSound;

    int smallIcon, type;

    long time;

    /**
     * The builders never set type, so on that path it comes only from the subclass's constructor
     * argument.
     */
    public CollapseNotificationData(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public NotificationIcon getNotificationIcon() {
        return notificationIcon;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isDefaultSound() {
        return isDefaultSound;
    }

    /**
     * Each public setter returns this for chaining. Unset fields keep Java defaults: sound is
     * false, smallIcon and time are 0, and the texts and the icon are null.
     */
    public static abstract class Builder {

        protected String content;
        protected NotificationIcon notificationIcon;
        protected boolean isDefaultSound;
        protected int smallIcon, priority;
        protected long time;
        protected String title;

        /**
         * Set the content of notification.
         *
         * @param content
         */
        public Builder setContent(String content) {
            // Content is stored as CommonUtils.getUnicodeCompatibleString returns it, not as
            // passed.
            this.content = CommonUtils.getUnicodeCompatibleString(content);
            return this;
        }

        /**
         * Set if sound should be played. Default is false.
         *
         * @param defaultSound
         */
        public Builder setDefaultSound(boolean defaultSound) {
            isDefaultSound = defaultSound;
            return this;
        }

        /**
         * Set the image for notification.
         *
         * @param notificationIcon
         */
        public Builder setNotificationIcon(NotificationIcon
                                                   notificationIcon) {
            this.notificationIcon = notificationIcon;
            return this;
        }

        /**
         * Set the small icon for notification
         *
         * @param smallIcon
         */
        public Builder setSmallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        /**
         * Set time of notification.
         *
         * @param time
         */
        public Builder setTime(long time) {
            this.time = time;
            return this;
        }

        /**
         * Set title of notification.
         *
         * @param title
         */
        public Builder setTitle(String title) {
            // Title goes through the same conversion as content.
            this.title = CommonUtils.getUnicodeCompatibleString(title);
            return this;
        }

        /**
         * Copies small icon, icon, title, content, time and sound flag onto data and returns it,
         * leaving type and any subclass field alone. The subclass builders call it last in
         * build().
         */
        protected CollapseNotificationData setContent(CollapseNotificationData
                                                              data) {
            data.smallIcon = smallIcon;
            data.notificationIcon = notificationIcon;
            data.title = title;
            data.content = content;
            data.time = time;
            data.isDefaultSound = isDefaultSound;
            return data;
        }

        /**
         * build the notification data object
         */
        abstract public CollapseNotificationData build();
    }
}
