/*
 * Source-only constraint for sound choice ints: 0 selects the default sound and 1 the partner
 * sound.
 */
package com.ralnotec.notificationcenter;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({NotificationSound.DEFAULT_SOUND, NotificationSound.PARTNER_SOUND})
@Retention(RetentionPolicy.SOURCE)
public @interface NotificationSound {
    int DEFAULT_SOUND = 0;
    int PARTNER_SOUND = 1;
}
