package com.ralnotec.notificationcenter;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * What happened to a notification, as NotificationActionReceiver reads it from "notification_action":
 * 1 swiped away, 2 tapped, 3 primary CTA, 4 secondary CTA, 5 expired, 6 tertiary CTA.
 */
@IntDef({1, 2, 3, 4, 5, 6})
@Retention(RetentionPolicy.SOURCE)
public @interface NotificationAction {
}
