/*
 * Limits annotated ints to the two NotificationCompat priorities, default and high.
 */
package com.ralnotec.notificationcenter;

import androidx.annotation.IntDef;
import androidx.core.app.NotificationCompat;

@IntDef({NotificationPriority.DEFAULT, NotificationPriority.HIGH})
public @interface NotificationPriority {
    int DEFAULT = NotificationCompat.PRIORITY_DEFAULT;
    int HIGH = NotificationCompat.PRIORITY_HIGH;
}
