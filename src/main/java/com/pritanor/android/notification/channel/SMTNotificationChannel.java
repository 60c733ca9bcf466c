/*
 * Holds the description of a notification channel, filled through the nested Builder. The three
 * required values go to the Builder's constructor, the description is set afterwards if wanted,
 * and build() copies all four into a new instance whose fields are final.
 */
package com.pritanor.android.notification.channel;

/**
 * A notification channel the app asks Smartech to create (Android 8 and later): id, name,
 * importance (NotificationManager.IMPORTANCE_*) and an optional description.
 */
public final class SMTNotificationChannel {

    private final String channelId;
    private final String channelName;
    private final int importance;
    private final String channelDescription;

    /**
     * Private, so instances come from Builder.build(). The values are copied, so a later
     * setChannelDescription on the same builder leaves an instance already built unchanged.
     */
    private SMTNotificationChannel(Builder builder) {
        this.channelId = builder.channelId;
        this.channelName = builder.channelName;
        this.importance = builder.importance;
        this.channelDescription = builder.channelDescription;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getImportance() {
        return importance;
    }

    public String getChannelDescription() {
        return channelDescription;
    }

    public static final class Builder {
        private final String channelId;
        private final String channelName;
        private final int importance;
        /**
         * Not final because it is the one optional value. It stays null unless
         * setChannelDescription is called.
         */
        private String channelDescription;

        public Builder(String channelId, String channelName, int importance) {
            this.channelId = channelId;
            this.channelName = channelName;
            this.importance = importance;
        }

        /**
         * Returns the builder itself so that calls can be chained before build().
         */
        public Builder setChannelDescription(String description) {
            this.channelDescription = description;
            return this;
        }

        public SMTNotificationChannel build() {
            return new SMTNotificationChannel(this);
        }
    }
}
