package com.ralnotec.notificationcenter.callbacks;

import com.ralnotec.notificationcenter.data.NotificationData;

/**
 * Told of each step in a notification's life: received, intercepted, shown, clicked, swiped,
 * cancelled.
 */
public interface NotificationCallbackListener {

    void onCancelNotification(int notificationId);

    void onClickNotification(NotificationData notificationData);

    void onClickPrimaryCtaNotification(NotificationData notificationData);

    void onClickSecondaryCtaNotification(NotificationData notificationData);

    void onClickTertiaryCtaNotification(NotificationData notificationData);

    /**
     * code is the interceptor's status; 4 means the notification had already expired.
     */
    void onInterceptNotification(int code, NotificationData notificationData);

    void onReceiveNotification(NotificationData notificationData);

    void onSwipeNotification(NotificationData notificationData);

    void onViewNotification(NotificationData notificationData);
}
