/*
 * Shows push notifications whose body plays an animated GIF frame by frame. When idle, the
 * notification shows a static image with a play button, and it falls back to a plain notification
 * when there is no media. One shared instance keeps the active notification in currentData, the
 * frame decoder in gifDownloader, the latest frame in gifBitmap and the builder in
 * notificationBuilder. show tears down the previous GIF before starting a new one. Media is
 * fetched with GifImageLoader, and each decoded frame is posted again through showWithBitmap. Taps
 * and dismissals come back through handleClick and handleDismiss, which read the
 * "gifItemClickedKey" code and the parceled data to restart, stop or remove playback.
 */
package com.pritanor.android.notification.gif

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.pritanor.android.R
import com.pritanor.android.SMTDeeplinkActivity
import com.pritanor.android.core.CoreUtils
import com.pritanor.android.download.GifImageLoader
import com.pritanor.android.event.EventTracker
import com.pritanor.android.logger.Logger2
import com.pritanor.android.notification.BaseNotificationBuilder
import com.pritanor.android.notification.CarouselViewBuilder
import com.pritanor.android.notification.NotificationActions
import com.pritanor.android.notification.SMTNotificationOptions
import com.pritanor.android.notification.NotificationType
import com.pritanor.android.notification.SMTPNActionReceiver
import com.pritanor.android.notification.SimpleNotificationHandler
import com.pritanor.android.notification.models.SMTNotificationData
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Built only through getInstance. The context is held weakly and read only in clearGifState; every
 * other method takes the context as a parameter.
 */
class GifNotificationHandler private constructor(private val contextRef: WeakReference<Context>) :
    BaseNotificationBuilder() {

    private val tag = GifNotificationHandler::class.java.simpleName
    /**
     * Guards the shared fields and notify calls. JVM monitors are reentrant, so nested paths such
     * as clearGifState → showWithBitmap → notifyNotification can take it again without
     * deadlocking.
     */
    private val lock = Any()

    private var gifDownloader: GifDownloader? = null
    private var gifBitmap: Bitmap? = null
    private var notificationBuilder: NotificationCompat.Builder? = null

    /**
     * The notification whose GIF is considered active; clearGifState and the download callback
     * compare trId against it.
     */
    private var currentData: SMTNotificationData? = null


    /**
     * Recreates notificationBuilder from scratch, with null title, message or subtitle replaced by
     * empty strings. Any failure is logged and swallowed, and the previously stored builder is
     * then left in place.
     */
    private fun showNotification(context: Context, data: SMTNotificationData) {
        try {
            val nm = context.getSystemService(android.content.Context.NOTIFICATION_SERVICE)
                    as android.app.NotificationManager
            createChannel(nm)
            val title    = data.title    ?: ""
            val message  = data.message  ?: ""
            val subtitle = data.subtitle ?: ""
            notificationBuilder = createBuilder(
                context, title, message, subtitle,
                createPendingIntent(context, data), data
            )
            notificationBuilder?.let { applyBuilder(context, data, it) }
        } catch (t: Throwable) {
            Logger2.log(tag, t.message.toString())
            Logger2.logException(t)
        }
    }


    /**
     * Acts only on the active notification: a data whose trId differs from currentData returns
     * without touching the decoder.
     */
    private fun clearGifState(data: SMTNotificationData) {
        if (currentData?.trId != data.trId) return
        // Readiness is sampled before cancel(), so the last frame is redrawn only if the decoder
        // had been ready while playing.
        val wasReady = gifDownloader?.isReady ?: false
        gifDownloader?.cancel()
        if (wasReady) {
            gifBitmap?.let {
                // switchButton true redraws the stored frame with the play button visible, leaving
                // a still image the user can restart.
                showWithBitmap(
                    it,
                    contextRef.get()!!,
                    true,
                    CoreUtils.getNotificationOptions(contextRef.get()!!),
                    data
                )
            }
        }
        // With both fields null, a later clear sees wasReady false and only resets them again.
        gifDownloader = null
        gifBitmap     = null
    }

    private fun createPendingIntent(context: Context, data: SMTNotificationData): PendingIntent {
        // Current millis truncated to Int gives a different request code per call. Each
        // notification therefore gets its own PendingIntent, instead of FLAG_UPDATE_CURRENT
        // rewriting the extras of an earlier one.
        val requestCode = System.currentTimeMillis().toInt()
        val bundle = Bundle().apply {
            putString("type", data.type)
            // Code 6 is the body tap that handleClick routes to the deep link branch.
            putInt("gifItemClickedKey", 6)
            putParcelable("notificationParcel", data)
        }
        // From API 31 the tap opens the deep link activity directly; below that it goes through
        // the broadcast receiver.
        return if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.getActivity(
                context, requestCode,
                Intent(context, SMTDeeplinkActivity::class.java).apply { putExtras(bundle) },
                CoreUtils.getPendingIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT)
            )
        } else {
            PendingIntent.getBroadcast(
                context, requestCode,
                Intent(context, SMTPNActionReceiver::class.java).apply { putExtras(bundle) },
                CoreUtils.getPendingIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT)
            )
        }
    }

    private fun notifyNotification(notification: Notification, id: Int) {
        synchronized(lock) {
            notificationManager()?.notify(id, notification)
        }
    }


    /**
     * Draws the idle static notification when showGifButtons is true, otherwise hands off to the
     * simple handler. It does not rebuild the builder; it reuses whatever showNotification last
     * stored.
     */
    private fun showGif(
        context: Context, notifOption: SMTNotificationOptions,
        data: SMTNotificationData, showGifButtons: Boolean
    ) {
        val gifView = RemoteViews(context.packageName, R.layout.notification_gif_layout)
        if (showGifButtons) {
            // The still image comes from the app resource named by notifOption.gifImage, not from
            // the downloaded media.
            gifView.setImageViewBitmap(
                R.id.gif_image,
                CoreUtils.getBitmapFromResource(context, CoreUtils.getDrawableResId(notifOption.gifImage, context))
            )
            gifView.setViewVisibility(R.id.gif_icon_play, View.VISIBLE)
            gifView.setOnClickPendingIntent(
                R.id.gif_icon_play,
                NotificationActions.ActionFactory.getIntentBuilder()
                    .build(context, data, "gifItemClickedKey", 7)
            )
            if (notifOption.brandLogo != null) {
                gifView.setImageViewResource(
                    R.id.gif_icon_brand_logo,
                    CoreUtils.getDrawableResId(notifOption.brandLogo, context)
                )
            }
            // A sticky notification swaps the brand logo slot for a close button, because nothing
            // else removes it.
            if (data.isSticky) {
                gifView.setViewVisibility(R.id.gif_icon_close, View.VISIBLE)
                gifView.setViewVisibility(R.id.gif_icon_brand_logo, View.GONE)
                gifView.setOnClickPendingIntent(
                    R.id.gif_icon_close,
                    NotificationActions.ActionFactory.getIntentBuilder()
                        .build(context, data, "gifItemClickedKey", 8)
                )
            } else {
                gifView.setViewVisibility(R.id.gif_icon_close, View.GONE)
                gifView.setViewVisibility(R.id.gif_icon_brand_logo, View.VISIBLE)
            }
            bindTexts(gifView, data)
            createCarouselViews(notifOption, context, data)?.let {
                notificationBuilder?.setCustomBigContentView(it)
            }
            notificationBuilder?.setCustomContentView(gifView)
            configureLargeIcon(gifView)
            val notification = notificationBuilder?.build()
            notifyNotification(notification!!, data.notificationId)
        } else {
            // Fallback path: data.type is mutated to SIMPLE before delegation, so the shared data
            // object no longer reports the GIF type afterwards.
            gifView.setViewVisibility(R.id.gif_icon_play, View.GONE)
            data.type = NotificationType.SIMPLE.type
            SimpleNotificationHandler().handle(context, data)
        }
    }


    /**
     * Chooses between decoding the media immediately and downloading it first through
     * GifImageLoader.
     */
    private fun handleNotification(
        context: Context, notif: SMTNotificationData, notificationId: Int
    ) {
        val notifOption = CoreUtils.getNotificationOptions(context)

        // show has just assigned currentData = notif, so this tests the incoming notification's
        // own sourceType and downloadStatus. When they match, decoding starts straight from
        // mediaPath.
        if (currentData?.sourceType == 1 && currentData?.downloadStatus != 1) {
            currentData = notif
            try {
                downloadGif(notif, context, notifOption)
                showNotification(context, notif)
            } catch (e: Exception) {
                Logger2.log(tag, e.message.toString())
                Logger2.logException(e)
            }
            // Build and notify run after the catch, so the notification is still posted even if
            // decoding setup failed.
            val notification = notificationBuilder?.build()
            notifyNotification(notification!!, notif.notificationId)
            return
        }

        GifImageLoader().downloadMedia(context, notif, object : GifImageLoader.Callback2 {
            override fun onDownloadSuccess(data: SMTNotificationData) {
                    try {
                        val url = data.mediaUrl
                        if (url != null && !url.equals("", ignoreCase = true)) {
                            // A trId that no longer matches currentData means another notification
                            // became active during the download. This one then gets only the
                            // static play-button view, while a match starts frame playback.
                            if (currentData?.trId != data.trId) {
                                showGif(context, notifOption, data, true)
                            } else {
                                currentData = data
                                try {
                                    downloadGif(data, context, notifOption)
                                    showNotification(context, data)
                                } catch (e: Exception) {
                                    Logger2.log(tag, e.message.toString())
                                    Logger2.logException(e)
                                }
                                val notification = notificationBuilder?.build()
                                notifyNotification(notification!!, data.notificationId)
                            }
                        } else {
                            // A missing or empty mediaUrl counts as failure and falls back to the
                            // plain notification.
                            showGif(context, notifOption, data, false)
                        }
                    }catch (e : Exception){
                        Logger2.logException(e)
                        Logger2.log(tag, e.message.toString())
                    }
            }
            override fun onDownloadFailed(data: SMTNotificationData) {
                showGif(context, notifOption, data, false)
            }
        })
    }

    /**
     * Renders one frame as a fresh custom view. switchButton decides whether the play button is
     * visible, which happens only when playback has ended.
     */
    private fun showWithBitmap(
        bitmap: Bitmap, context: Context, switchButton: Boolean,
        notifOption: SMTNotificationOptions, data: SMTNotificationData
    ) {
        val gifView = RemoteViews(context.packageName, R.layout.notification_gif_layout)
        gifView.setImageViewBitmap(R.id.gif_image, bitmap)

        if (switchButton) {
            gifView.setViewVisibility(R.id.gif_icon_play, View.VISIBLE)
            gifView.setOnClickPendingIntent(
                R.id.gif_icon_play,
                NotificationActions.ActionFactory.getIntentBuilder()
                    .build(context, data, "gifItemClickedKey", 7)
            )
        } else {
            gifView.setViewVisibility(R.id.gif_icon_play, View.GONE)
        }
        if (notifOption.brandLogo != null) {
            gifView.setImageViewResource(
                R.id.gif_icon_brand_logo,
                CoreUtils.getDrawableResId(notifOption.brandLogo, context)
            )
        }
        if (data.isSticky) {
            gifView.setViewVisibility(R.id.gif_icon_close, View.VISIBLE)
            gifView.setViewVisibility(R.id.gif_icon_brand_logo, View.GONE)
            gifView.setOnClickPendingIntent(
                R.id.gif_icon_close,
                NotificationActions.ActionFactory.getIntentBuilder()
                    .build(context, data, "gifItemClickedKey", 8)
            )
        } else {
            gifView.setViewVisibility(R.id.gif_icon_close, View.GONE)
            gifView.setViewVisibility(R.id.gif_icon_brand_logo, View.VISIBLE)
        }
        // Fills the layout's large icon, which configureLargeIcon then hides on API 24 and above.
        gifView.setImageViewBitmap(
            R.id.gif_large_icon,
            CoreUtils.getBitmapFromResource(
                context,
                CoreUtils.getDrawableResId(notifOption.largeIcon, context)
            )
        )

        bindTexts(gifView, data)

        // Must run before the custom views are attached, because it replaces notificationBuilder;
        // views set earlier would be dropped with the old builder.
        showNotification(context, data)

        createCarouselViews(notifOption, context, data)?.let {
            notificationBuilder?.setCustomBigContentView(it)
        }
        notificationBuilder?.setCustomContentView(gifView)
        configureLargeIcon(gifView)
        val notification = notificationBuilder?.build()
        notifyNotification(notification!!, data.notificationId)
    }

    /**
     * On API 24+ the system decoration draws the header, so the layout's own icon is hidden and
     * the builder's large icon cleared to avoid a duplicate.
     */
    private fun configureLargeIcon(gifView: RemoteViews) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            gifView.setViewVisibility(R.id.gif_large_icon, View.GONE)
            notificationBuilder?.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            notificationBuilder?.setLargeIcon(null)
        }
    }

    private fun bindTexts(gifView: RemoteViews, data: SMTNotificationData) {
        gifView.setTextViewText(R.id.gif_title,   CoreUtils.formatText(data.title))
        gifView.setTextViewText(R.id.gif_message, CoreUtils.formatText(data.message))
    }

    /**
     * Final cleanup for a tap, close or dismiss: playback state is cleared, then any non-empty
     * downloaded media file is deleted.
     */
    private fun processNotification(data: SMTNotificationData) {
        clearGifState(data)
        data.mediaPath?.let { if (it.isNotEmpty()) CoreUtils.deleteFile(it) }
    }

    // ── GIF download ──

    private fun downloadGif(
        data: SMTNotificationData, context: Context,
        options: SMTNotificationOptions
    ) {
        // A new decoder is created on every call and replaces the field. The show and play-button
        // paths call clearGifState first, so the earlier one is cancelled.
        val downloader = GifDownloader()
        gifDownloader = downloader
        downloader.setListener(object : GifDownloader.Listener {
            override fun onBitmapLoaded(bitmap: Bitmap?) {
                // Each non-null frame is posted as a full notification update under lock, so
                // frames and clears from other threads do not interleave.
                if (bitmap != null) {
                    synchronized(lock) {
                        var isFinal = false
                        val decoder = gifDownloader
                        // On the last frame playback stops and the play button is shown again
                        if (decoder != null && decoder.currentFrame == gifDownloader?.frameCount!! - 1) {
                            clearGifState(data)
                            isFinal = true
                        }
                        // clearGifState has just nulled gifBitmap, so the final frame is stored
                        // again for a later redraw.
                        gifBitmap = bitmap
                        showWithBitmap(bitmap, context, isFinal, options, data)
                    }
                }
            }
        })
        // Frames are decoded from the local mediaPath written by the download, not from the remote
        // URL.
        gifDownloader?.setSource(data.mediaPath)
        gifDownloader?.start()
    }

    /**
     * Entry point for a new GIF notification; any previously active one is stopped first. An id of
     * 0 is replaced with a random id and passed to prepareNotification. The notificationId
     * parameter is forwarded, but posting uses notif.notificationId.
     */
    fun show(context: Context, notif: SMTNotificationData, notificationId: Int) {
        synchronized(lock) { currentData?.let { clearGifState(it) } }
        if (notif.notificationId == 0) {
            notif.notificationId = CoreUtils.generateRandomId()
            prepareNotification(context, notif)
        }
        currentData = notif
        notif?.let { handleNotification(context, it, notificationId) }
    }

    /**
     * Supplies the expanded (big content) view, with null title or message passed as empty
     * strings.
     */
    fun createCarouselViews(
        notifOption: SMTNotificationOptions, context: Context,
        objNotification: SMTNotificationData
    ): RemoteViews? {
        return CarouselViewBuilder().build(
            notifOption, context.packageName,
            objNotification.title ?: "",
            objNotification.message ?: "",
            context
        )
    }

    /**
     * Bundles without "gifItemClickedKey" are ignored. A null parcel makes every branch a no-op.
     */
    fun handleClick(context: Context, extras: Bundle) {
        if (!extras.containsKey("gifItemClickedKey")) return
        val notifData = extras.getParcelable<SMTNotificationData>("notificationParcel")
        // 6: notification body, 7: play button, 8: close button
        when (extras.getInt("gifItemClickedKey")) {
            6 -> notifData?.let {
                synchronized(lock) {
                    // The click is tracked before the deep link opens, with a null deeplink sent
                    // as an empty string.
                    EventTracker.getInstance(context).trackNotificationClicked(
                        it.trId, it.payload, it.deeplink ?: "",
                        it.type, it.metadata, it.sourceType
                    )
                    CoreUtils.openDeepLink(context, it.deeplink ?: "", it.customPayload)
                    // Sticky notifications stay posted after a body tap, so the GIF state and
                    // media file remain until the close button is used.
                    if (!it.isSticky) {
                        processNotification(it)
                        (context.getSystemService(android.content.Context.NOTIFICATION_SERVICE)
                                as android.app.NotificationManager).cancel(it.notificationId)
                    }
                }
            }
            8 -> notifData?.let {
                synchronized(lock) {
                    processNotification(it)
                    (context.getSystemService(android.content.Context.NOTIFICATION_SERVICE)
                            as android.app.NotificationManager).cancel(it.notificationId)
                }
            }
            // Restarts playback: the old decoder is cleared, a fresh builder is made, and only
            // then is the tapped data made current. That order lets the decoder's frames and
            // clearGifState's trId check match the restarted notification.
            7 -> notifData?.let {
                synchronized(lock) {
                    currentData?.let { clearGifState(it) }
                    showNotification(context, it)
                    currentData = it
                    downloadGif(it, context, CoreUtils.getNotificationOptions(context))
                }
            }
        }
    }

    /**
     * A dismissal without the parcel is ignored; otherwise the same cleanup as close runs, without
     * a cancel because the notification is already gone.
     */
    override fun handleDismiss(context: Context?, extras: Bundle) {
        if (!extras.containsKey("notificationParcel")) return
        processNotification(extras.getParcelable<SMTNotificationData>("notificationParcel")!!)
    }

    companion object {
        @Volatile
        private var instance: GifNotificationHandler? = null

        private fun create(ref: WeakReference<Context>): GifNotificationHandler =
            GifNotificationHandler(ref)

        /**
         * Double-checked creation on the volatile field. Only the first caller's context is
         * captured, and later arguments are ignored.
         */
        fun getInstance(context: WeakReference<Context>): GifNotificationHandler {
            val existing = instance
            if (existing != null) return existing
            return synchronized(GifNotificationHandler::class.java) {
                instance ?: create(context).also { instance = it }
            }
        }
    }
}
