package com.ralnotec.notificationcenter.callbacks;

import com.ralnotec.notificationcenter.data.NotificationData;

/**
 * May hold a notification back: -1 lets it through, any other status stops it.
 */
public interface NotificationInterceptorListener {

    int showNotification(NotificationData notificationData);
}
