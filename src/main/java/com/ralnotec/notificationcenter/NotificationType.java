/*
 * Source-only constraint on notification type strings. validateNotificationType in
 * NotificationInitializer accepts exactly these five values as its regex alternatives.
 */
package com.ralnotec.notificationcenter;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({NotificationType.IMAGE, NotificationType.TEXT, NotificationType.TEXT_CTA, NotificationType.IMAGE_CTA, NotificationType.EMOJI})
@Retention(RetentionPolicy.SOURCE)
public @interface NotificationType {
    String IMAGE = "IMAGE";
    String TEXT = "TEXT";
    String TEXT_CTA = "TEXT_CTA";
    String IMAGE_CTA = "IMAGE_CTA";
    String EMOJI = "EMOJI";
}
