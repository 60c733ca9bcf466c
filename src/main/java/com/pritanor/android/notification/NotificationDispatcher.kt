/*
 * Shows a notification of a rich type with its own builder. Returning false for every other type
 * lets NotificationHelper.show post it as a plain notification. dispatch opens the button's link
 * and then clears the notification from the tray.
 */
package com.pritanor.android.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pritanor.android.core.CoreUtils
import com.pritanor.android.notification.audio.AudioNotification
import com.pritanor.android.notification.carousel.CarouselLandscapePnGenerator
import com.pritanor.android.notification.carousel.CarouselPortraitBuilder
import com.pritanor.android.notification.gif.GifNotificationHandler
import com.pritanor.android.notification.models.SMTNotificationData
import java.lang.ref.WeakReference

/**
 * Shows a notification with the builder of its type (render), and carries out a notification's
 * action button (dispatch: "smatechAction" is the deep link the button opens).
 */
class NotificationDispatcher(private val context: Context) {

    /** Posts a rich notification (audio, GIF, carousel); false for any other type. */
    fun render(data: SMTNotificationData): Boolean {
        // Both carousel builders are started on page 0.
        when (data.type) {
            NotificationType.AUDIO.type -> AudioNotification.getOrCreate().showNotification(context, data, data.sourceType)
            // The GIF handler's shared instance is given the application context rather than the
            // caller's.
            NotificationType.GIF.type -> GifNotificationHandler.getInstance(WeakReference(context.applicationContext))
                .show(context, data, data.notificationId)
            NotificationType.CAROUSEL_PORTRAIT.type -> CarouselPortraitBuilder(WeakReference(context)).showCarouselNotification(data, 0)
            NotificationType.CAROUSEL_LANDSCAPE.type -> CarouselLandscapePnGenerator(WeakReference(context)).showNotification(data, 0)
            else -> return false
        }
        // True tells the caller the notification is already posted, so it must not post it again.
        return true
    }

    fun dispatch(intent: Intent, extras: Bundle?) {
        // Extras passed in take precedence over the intent's own; with neither, nothing happens.
        val bundle = extras ?: intent.extras ?: return
        val data = bundle.getParcelable<SMTNotificationData>("notificationParcel")
        // A missing action is passed as "", with the notification's custom payload when the parcel
        // is present.
        CoreUtils.openDeepLink(context, bundle.getString("smatechAction") ?: "", data?.customPayload)
        // Sticky notifications, and those whose extras lack the parcel, are left in the tray.
        if (data != null && !data.isSticky) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(data.notificationId)
        }
    }
}
