/*
 * Timed statement that also carries a list of notification strings. The list reference is stored
 * directly and returned as is.
 */
package com.welrolix.sdkcore.model;

import java.util.ArrayList;

public class NotificationsStatement extends TimedStatement {
    private ArrayList<String> notifications;

    public final ArrayList<String> getNotifications() {
        return this.notifications;
    }

    public NotificationsStatement(ArrayList<String> notifications, String text, Scope scope, long timestamp) {
        super(text, scope, timestamp);
        this.notifications = notifications;
    }

}
