/*
 * Handles broadcasts fired from notification actions. A delete action goes to
 * CarouselViewBuilder.dismiss. An intent with a "type" extra is routed to the carousel, audio,
 * big-image, simple or GIF handler. Any other intent that carries "smatechAction" goes to
 * NotificationDispatcher. The audio, big-image and simple branches track a click before their
 * handler and call trackEnd after it, while the GIF branch only tracks the click. Any Throwable
 * raised along the way is logged here rather than propagated out of onReceive.
 */
package com.pritanor.android.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pritanor.android.logger.Logger2
import com.pritanor.android.notification.audio.AudioNotification
import com.pritanor.android.notification.gif.GifNotificationHandler
import com.pritanor.android.notification.models.SMTNotificationData
import java.lang.ref.WeakReference

internal open class SMTPNActionReceiver : BroadcastReceiver() {

    private val logTag: String = SMTPNActionReceiver::class.java.simpleName

    /**
     * Returns early without a context or intent, so NotificationDispatcher is built only when both
     * exist; extras may still be null.
     */
    private fun routeNotification(context: Context?, intent: Intent?, extras: Bundle?) {
        if (context == null || intent == null) return

        NotificationDispatcher(context).dispatch(intent, extras)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            // One builder instance serves the dismiss, carousel and tracking calls of a single
            // broadcast.
            val carouselViewBuilder = CarouselViewBuilder()
            // Delete is checked before the type switch, so a dismissed notification is never
            // handled as a click even when it carries a type extra.
            if (intent?.action == "com.pritanor.android.notif_action_delete") {
                intent.extras?.let { carouselViewBuilder.dismiss(context, it) }
                return
            }
            intent?.extras?.let { extras ->
                val notificationData =
                        extras.getParcelable<SMTNotificationData>("notificationParcel")
                // Intents with the smartechNotificationListener action skip the type switch even
                // when a type is present, and fall through to the smatechAction check.
                if ((extras.containsKey("type")) && (intent.action != "smartechNotificationListener")) {
                    // A type value matching no branch also falls through to that check.
                    when (extras.get("type")) {
                        NotificationType.CAROUSEL_PORTRAIT.type, NotificationType.CAROUSEL_LANDSCAPE.type -> {
                            context?.let {
                                carouselViewBuilder.carousel(it, extras)
                            }
                            // Returns even when context is null, so a carousel intent never
                            // reaches the dispatcher.
                            return
                        }
                        NotificationType.AUDIO.type -> {
                            context?.let {
                                carouselViewBuilder.trackClick(
                                    it,
                                    extras,
                                    "com.smartech.EVENT_PN_CLICKED"
                                )
                                // Because trackEnd comes after the handler, the end event is
                                // recorded only if the handler returns without throwing.
                                AudioNotification.getOrCreate().handleAction(it, extras)
                                carouselViewBuilder.trackEnd(it, extras)
                            }
                            return
                        }
                        NotificationType.BIG_IMAGE.type -> {
                            context?.let {
                                carouselViewBuilder.trackClick(
                                    it,
                                    extras,
                                    "com.smartech.EVENT_PN_CLICKED"
                                )
                                BigImageNotificationHandler().handleClick(it, extras)
                                carouselViewBuilder.trackEnd(it, extras)
                            }
                            return
                        }
                        NotificationType.SIMPLE.type -> {
                            context?.let {
                                carouselViewBuilder.trackClick(
                                    it,
                                    extras,
                                    "com.smartech.EVENT_PN_CLICKED"
                                )
                                SimpleNotificationHandler().handleClick(it, extras)
                                carouselViewBuilder.trackEnd(it, extras)
                            }
                            return
                        }
                        NotificationType.GIF.type -> {
                            context?.let {
                                carouselViewBuilder.trackClick(
                                    it,
                                    extras,
                                    "com.smartech.EVENT_PN_CLICKED"
                                )
                                // Unlike the other clicked types, no trackEnd follows this
                                // handler.
                                GifNotificationHandler.getInstance(WeakReference(it))
                                    .handleClick(it, extras)
                            }
                            return
                        }
                    }
                }
                // Without this key the broadcast is dropped without logging.
                if (!extras.containsKey("smatechAction")) {
                    return
                }
                routeNotification(context, intent, extras)
                // Logged only after dispatch returns; a failure in dispatch goes to the catch
                // block instead.
                Logger2.debug(logTag, "handled notification: $extras")
            }

        } catch (e: Throwable) {
            Logger2.logException(e)
            Logger2.error(logTag, ": error handling notification $e")

        }
    }

}
