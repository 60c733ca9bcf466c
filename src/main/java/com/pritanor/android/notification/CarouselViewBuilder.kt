/*
 * Routes the broadcasts that rich notifications send back to SMTPNActionReceiver. The "type"
 * extra, written when the notification or its control intent was built, picks the handler. Audio
 * and GIF use their shared instances (getOrCreate, getInstance). The carousel builders are made
 * new for each intent, so whatever they need must arrive in the extras.
 */
package com.pritanor.android.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.pritanor.android.R
import com.pritanor.android.core.CoreUtils
import com.pritanor.android.event.EventTracker
import com.pritanor.android.notification.audio.AudioNotification
import com.pritanor.android.notification.carousel.CarouselLandscapePnGenerator
import com.pritanor.android.notification.carousel.CarouselPortraitBuilder
import com.pritanor.android.notification.carousel.CarouselSetUp
import com.pritanor.android.notification.gif.GifNotificationHandler
import com.pritanor.android.notification.models.SMTNotificationData
import java.lang.ref.WeakReference

/**
 * What SMTPNActionReceiver does with a rich notification's intents: hands a swiped-away one to its
 * builder (dismiss), a carousel's control to the carousel (carousel), tells the app of a tap
 * (trackClick: a broadcast of the event in the app's package) and records it (trackEnd); and the
 * collapsed view the rich notifications share (build).
 */
class CarouselViewBuilder {

    fun dismiss(context: Context?, extras: Bundle) {
        // Without a context nothing is dismissed.
        val ctx = context ?: return
        // A missing or unknown type gives no builder, so the swipe is ignored.
        val builder: BaseNotificationBuilder? = when (extras.getString("type")) {
            NotificationType.AUDIO.type -> AudioNotification.getOrCreate()
            NotificationType.GIF.type -> GifNotificationHandler.getInstance(WeakReference(ctx))
            // A new carousel builder knows nothing of its own; handleDismiss works only from the
            // delete intent's extras.
            NotificationType.CAROUSEL_PORTRAIT.type -> CarouselPortraitBuilder(WeakReference(ctx))
            NotificationType.CAROUSEL_LANDSCAPE.type -> CarouselLandscapePnGenerator(WeakReference(ctx))
            else -> null
        }
        builder?.handleDismiss(ctx, extras)
    }

    fun carousel(context: Context, extras: Bundle) {
        // Without the parceled CarouselSetUp there is no page state to move, so the control does
        // nothing.
        val setUp = extras.getParcelable<CarouselSetUp>(CAROUSEL_SET_UP_KEY) ?: return
        // Bundle.getInt gives 0 when the key is absent, so a control intent without it is passed
        // on as action 0.
        val action = extras.getInt("carouselItemClicked")
        // Only the landscape type goes to the landscape builder; any other value, or none, is
        // handled as portrait.
        if (extras.getString("type") == NotificationType.CAROUSEL_LANDSCAPE.type) {
            CarouselLandscapePnGenerator(WeakReference(context)).handleAction(action, setUp)
        } else {
            CarouselPortraitBuilder(WeakReference(context)).handleAction(action, setUp)
        }
    }

    fun trackClick(context: Context, extras: Bundle, event: String) {
        // setPackage keeps the event broadcast inside the app's own package, carrying the
        // notification's extras unchanged.
        context.sendBroadcast(Intent(event).setPackage(context.packageName).putExtras(extras))
    }

    fun trackEnd(context: Context, extras: Bundle) {
        // A tap whose extras lack the notification parcel is not recorded; a null deep link is
        // sent as "".
        val data = extras.getParcelable<SMTNotificationData>("notificationParcel") ?: return
        EventTracker.getInstance(context).trackNotificationClicked(
            data.trId, data.payload, data.deeplink ?: "", data.type, data.metadata, data.sourceType)
    }

    fun build(options: SMTNotificationOptions, packageName: String, title: String, message: String,
              context: Context): RemoteViews {
        val views = RemoteViews(packageName, R.layout.notification_collapsed_layout)
        views.setTextViewText(R.id.collapsed_title, CoreUtils.formatText(title))
        views.setTextViewText(R.id.collapsed_message, CoreUtils.formatText(message))
        val logo = CoreUtils.getDrawableResId(options.brandLogo, context)
        // An id of 0 means the named drawable was not found, so the logo view is removed rather
        // than left empty.
        if (logo != 0) {
            views.setImageViewResource(R.id.collapsed_brand_logo, logo)
        } else {
            views.setViewVisibility(R.id.collapsed_brand_logo, View.GONE)
        }
        return views
    }

    companion object {
        /**
         * Extras key under which each carousel control intent carries its CarouselSetUp.
         */
        const val CAROUSEL_SET_UP_KEY = "com.pritanor.android.CAROUSEL_SET_UP_KEY"
    }
}
