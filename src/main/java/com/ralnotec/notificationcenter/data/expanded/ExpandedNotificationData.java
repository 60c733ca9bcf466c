/*
 * Holds the fields common to every expanded notification, namely title, content, icon, time, type,
 * priority and caption, with read-only getters. Subclasses fix type through the constructor. Each
 * concrete Builder creates its own instance, sets its extra fields, then calls populate to copy
 * the shared fields from the abstract Builder. Fields are package-private so the Parcelable
 * companions in this package can assign them directly.
 */
package com.ralnotec.notificationcenter.data.expanded;

import com.ralnotec.notificationcenter.data.NotificationIcon;
import com.ralnotec.notificationcenter.utils.CommonUtils;

public class ExpandedNotificationData {
    String title;
    String content;
    NotificationIcon notificationIcon;
    /**
     * Stays 0 unless a Builder sets it, and priority behaves the same way.
     */
    long time;
    int type;
    int priority;
    String caption;

    public String getCaption() { return caption; }


    public String getContent() {
        return content;
    }

    public NotificationIcon getNotificationIcon() {
        return notificationIcon;
    }

    public int getPriority() {
        return priority;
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

    public ExpandedNotificationData(int type) {
        this.type=type;
    }

    public abstract static class Builder{
        private String title;
        private String content;
        private NotificationIcon notificationIcon;
        private long time;
        private int priority;
        private String caption;

        /**
         * Copies every shared builder field onto the given object, overwriting what it held, and
         * returns it so build can return the result directly; type is left untouched.
         */
        protected ExpandedNotificationData populate(ExpandedNotificationData notificationData){
            notificationData.title=title;
            notificationData.content=content;
            notificationData.notificationIcon=notificationIcon ;
            notificationData.time=time;
            notificationData.priority=priority;
            notificationData.caption = caption;
            return notificationData;
        }

        public Builder setCaption(String caption) {
            // Title, content and caption pass through CommonUtils.getUnicodeCompatibleString
            // before they are stored, while icon, priority and time are stored as given.
            this.caption = CommonUtils.getUnicodeCompatibleString(caption);
            return this;
        }

        public Builder setContent(String content) {
            this.content = CommonUtils.getUnicodeCompatibleString(content);
            return this;
        }

        public Builder setNotificationIcon(NotificationIcon notificationIcon) {
            this.notificationIcon = notificationIcon;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setTime(long time) {
            this.time = time;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = CommonUtils.getUnicodeCompatibleString(title);
            return this;
        }

        public abstract ExpandedNotificationData build();
    }
}
