/*
 * Notifications statement whose list holds removal notifications. It adds no behaviour of its own.
 */
package com.welrolix.sdkcore.model;

import java.util.ArrayList;

public class RemovalNotificationsStatement extends NotificationsStatement {
    public RemovalNotificationsStatement(ArrayList<String> removalNotifications, String text, Scope scope, long timestamp) {
        super(removalNotifications, text, scope, timestamp);
    }

}
