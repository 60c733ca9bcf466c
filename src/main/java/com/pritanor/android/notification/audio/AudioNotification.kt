/*
 * Builds the audio player notification and turns taps on it into commands for SMTMusicService.
 * showNotification may download the media first, then createNotification builds RemoteViews with
 * play/pause and close buttons whose PendingIntents carry the SMTNotificationData parcel, a click
 * key and a sticky flag. Those intents come back to handleAction, which sets the parcel's playing
 * flag and sends it to the service, dismisses the notification, or opens the deep link. The
 * service calls createNotification without posting to get its foreground notification, and calls
 * refreshNotification to redraw an older one. One shared instance keeps the builder in nBuilder,
 * so createNotification must assign it before buildNotification reads it.
 */
package com.pritanor.android.notification.audio

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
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
import com.pritanor.android.notification.NotificationType
import com.pritanor.android.notification.SMTNotificationOptions
import com.pritanor.android.notification.SMTPNActionReceiver
import com.pritanor.android.notification.SimpleNotificationHandler
import com.pritanor.android.notification.models.SMTNotificationData

/**
 * Builds and handles audio notifications.
 */

class AudioNotification private constructor() : BaseNotificationBuilder() {
    private val tag = AudioNotification::class.java.simpleName
    /**
     * Written by createNotification and read by buildNotification on the same shared instance, so
     * two overlapping createNotification calls would share this builder.
     */
    private lateinit var nBuilder: NotificationCompat.Builder

    companion object {
        fun getOrCreate(): AudioNotification {
            // Double-checked locking: the unsynchronized read handles the common case, and the
            // second check inside the lock stops two threads from each creating an instance.
            return instance ?: synchronized(AudioNotification::class.java) {
                instance ?: createInstance().also {
                    instance = it
                }
            }
        }

        private fun createInstance(): AudioNotification {
            return AudioNotification()
        }

        /**
         * Volatile so a thread that reads instance outside the lock sees a fully constructed
         * object.
         */
        @Volatile
        private var instance: AudioNotification? = null
    }

    /**
     * Resets the parcel to a stopped state with action ACTION_INIT and posts the notification; an
     * exception is logged and not rethrown.
     */
    private fun notifyWithInit(context: Context, data: SMTNotificationData) {
        data.apply {
            setAudioPlaying(false)
            setAction("ACTION_INIT")
        }

        val data2 = Bundle()
        data2.putParcelable("notificationParcel", data)
        try {
            createNotification(context, data, true)
        } catch (e: Exception) {
            Logger2.error(tag, e.message.toString())
            e.printStackTrace()
        }
    }

    /**
     * On API 24+ the big view is wrapped in the decorated custom view style with its own large
     * icon hidden and the builder's large icon cleared; older versions set bigContentView on the
     * built Notification directly. views may be null, in which case no collapsed custom view is
     * set.
     */
    private fun buildNotification(
        bigContentView: RemoteViews,
        views: RemoteViews?
    ): Notification {
        val notification: Notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            bigContentView.setViewVisibility(R.id.audio_large_icon, View.GONE)
            views?.let {
                nBuilder.setCustomContentView(it)
            }
            nBuilder.setCustomBigContentView(bigContentView)
            nBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            nBuilder.setLargeIcon(null as android.graphics.Bitmap?)
            notification = nBuilder.build()
        } else {
            notification = nBuilder.build()
            notification.bigContentView = bigContentView
        }
        return notification
    }

    /**
     * Returns a broadcast PendingIntent for one button. A random request code keeps each button's
     * PendingIntent separate so their extras do not replace each other, and FLAG_ONE_SHOT lets
     * each be sent once. The close intent carries no stickyEnabled extra.
     */
    private fun buildActionIntent(context: Context, action: String?, data: SMTNotificationData): PendingIntent {
        val actionIntent = Intent(context, SMTPNActionReceiver::class.java)
        val buttonPI: PendingIntent
        val bundle = Bundle()
        bundle.apply {
            putString(
                "type",
                NotificationType.AUDIO.type
            )

            putString(
                "audio_clicked_key",
                action
            )

            putParcelable(
                "notificationParcel",
                data
            )
            if (action != "ACTION_CLOSE") {
                putBoolean(
                    "stickyEnabled",
                    data.isSticky()
                )
            }
        }

        actionIntent.putExtras(bundle)

        buttonPI = PendingIntent.getBroadcast(
            context,
            CoreUtils.generateRandomId(),
            actionIntent,
            CoreUtils.getPendingIntentFlag(
                PendingIntent.FLAG_ONE_SHOT
            )
        )

        return buttonPI
    }

    /**
     * actionType 13 records a click with pnActiosn (null becomes an empty string) and the metadata
     * map (null becomes empty); 14 records a dismissal; any other value records nothing.
     */
    private fun trackEvent(
        context: Context,
        actionType: Int,
        pnActiosn: String?,
        data: SMTNotificationData
    ) {
        when (actionType) {
            13 -> {
                val eventTracker: EventTracker = EventTracker.getInstance(context)
                val product: String? = data.getTrId()
                val mWzrkId: String? = data.getPayload()
                val pnActions: String? = pnActiosn ?: ""
                val mPnMetaDataObj: HashMap<String, String>? = data.getMetadata()

                eventTracker.trackNotificationClicked(
                    product,
                    mWzrkId,
                    pnActions,
                    data.getType(),
                    mPnMetaDataObj ?: HashMap(),
                    data.getSourceType()
                )
            }

            14 -> {
                val eventTracker: EventTracker = EventTracker.getInstance(context)
                val product: String? = data.getTrId()
                val mWzrkId: String? = data.getPayload()

                eventTracker.trackNotificationDismissed(
                    product,
                    mWzrkId,
                    data.getType(),
                    data.getSourceType()
                )
            }
        }
    }

    /**
     * The play button's intent follows the current playing flag: while playing it sends
     * ACTION_PAUSE, otherwise ACTION_PLAY, matching the icon chosen in buildRemoteViews.
     */
    private fun bindActionButtons(views: RemoteViews, context: Context, data: SMTNotificationData) {
        if (data.isAudioPlaying() == true) {
            val pausePendingIntent: PendingIntent =
                buildActionIntent(context, "ACTION_PAUSE", data)
            views.setOnClickPendingIntent(R.id.audio_icon_play, pausePendingIntent)
        } else {
            val playPendingIntent = buildActionIntent(context, "ACTION_PLAY", data)
            views.setOnClickPendingIntent(R.id.audio_icon_play, playPendingIntent)
        }

        val actionIntent = buildActionIntent(context, "ACTION_CLOSE", data)
        views.setOnClickPendingIntent(R.id.audio_icon_close, actionIntent)
    }


    /**
     * Deletes the downloaded media file if the parcel has a path; a null path does nothing.
     */
    private fun clearCachedAudio(data: SMTNotificationData) {
        data.getMediaPath()?.let {
            CoreUtils.deleteFile(it)
        }
    }

    /**
     * Sets the parcel's action to audio_other_region_clicked before bundling it, and the action
     * stays set on the caller's object after return. FLAG_UPDATE_CURRENT with a random request
     * code gives a new PendingIntent each build.
     */
    private fun buildContentIntent(
        context: Context,
        data: SMTNotificationData
    ): PendingIntent {
        val requestCode = CoreUtils.generateRandomId()
        val actionIntent: PendingIntent
        data.setAction("audio_other_region_clicked")
        val bundle = Bundle()
        bundle.apply {
            putString(
                "type",
                NotificationType.AUDIO.type
            )

            putString(
                "audio_clicked_key",
                "audio_other_region_clicked"
            )

            putParcelable(
                "notificationParcel",
                data
            )

            putBoolean(
                "stickyEnabled",
                data.isSticky()
            )
        }

        // From API 31 the platform blocks starting an activity from a receiver triggered by a
        // notification tap, so the body tap targets SMTDeeplinkActivity directly; earlier versions
        // go through the broadcast receiver.
        actionIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val intent = Intent(context, SMTDeeplinkActivity::class.java)
            intent.putExtras(bundle)
            PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                CoreUtils.getPendingIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT)
            )

        } else {
            val intent = Intent(context, SMTPNActionReceiver::class.java)
            intent.putExtras(bundle)
            PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                CoreUtils.getPendingIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT)
            )
        }

        return actionIntent
    }

    private fun buildRemoteViews(
        context: Context,
        data: SMTNotificationData
    ): RemoteViews {
        val brandingPayload: SMTNotificationOptions = CoreUtils.getNotificationOptions(context)
        // The play icon shows pause while audio plays and play otherwise, so it reflects the
        // parcel's state when the view is built.
        val views = RemoteViews(context.packageName, R.layout.notification_audio_layout)
        if (data.isAudioPlaying() == true) {
            views.setImageViewResource(
                R.id.audio_icon_play,
                R.drawable.ic_audio_pause
            )
        } else {
            views.setImageViewResource(
                R.id.audio_icon_play,
                R.drawable.ic_audio_play
            )
        }
        views.setImageViewResource(
            R.id.audio_icon_close,
            R.drawable.ic_audio_close
        )

        // The brand logo is set only when the options supply one; the large icon is set
        // unconditionally.
        if (brandingPayload.getBrandLogo() != null)
            views.setImageViewResource(
                R.id.audio_icon_brand_logo,
                CoreUtils.getDrawableResId(brandingPayload.getBrandLogo(), context)
            )

        views.setImageViewResource(
            R.id.audio_large_icon,
            CoreUtils.getDrawableResId(brandingPayload.getLargeIcon(), context)
        )

        // A non-null but empty media path hides the play button, leaving only close; a null path
        // keeps it visible.
        if (data.getMediaPath() != null && data.getMediaPath()?.length == 0) {
            views.setViewVisibility(R.id.audio_icon_play, View.GONE)
        }

        views.setViewVisibility(R.id.audio_icon_close, View.VISIBLE)

        views.setTextViewText(R.id.audio_title, CoreUtils.formatText(data.getTitle()))
        views.setTextViewText(R.id.audio_message, CoreUtils.formatText(data.getMessage()))

        // Button intents are bound after the views are filled, and each wraps the parcel as it is
        // at this moment.
        bindActionButtons(views, context, data)

        return views
    }

    /**
     * Handles a click outside the buttons: opens the deep link, then stops the audio
     * and removes the notification, or keeps playing it if the notification is sticky.
     */
    private fun handleOtherRegionClick(context: Context, data: SMTNotificationData?) {
        if (data != null) {
            try {
                CoreUtils.openDeepLink(context, data.getDeeplink() ?: "", data.getCustomPayload())

                // A non-sticky notification is torn down: the service stops, the media file is
                // deleted and the notification is cancelled.
                if (!data.isSticky()) {
                    stopMusicService(context, data)
                    clearCachedAudio(data)
                    cancelNotification(context, data)
                } else {
                    // For a sticky notification the flag is set to false and ACTION_PLAY_PAUSE is
                    // sent, so the service toggles playback on its own player state.
                    data.setAudioPlaying(false)
                    startMusicService(context, data)
                }

                // The click is tracked with the deep link as the action value, after the deep link
                // has been opened.
                trackEvent(context, 13, data.getDeeplink(), data)
            } catch (t: Throwable) {
                Logger2.logException(t)
                Logger2.error(tag, "Unable to send notification's pendingIntent")
            }
        }
    }

    private fun startMusicService(
        context: Context,
        audioParcel: SMTNotificationData?,
    ) {
        try {
            // Both the intent action and the parcel action are set to ACTION_PLAY_PAUSE,
            // overwriting whatever action the parcel carried; the service dispatches on the
            // parcel's action.
            val serviceIntent = Intent(context, SMTMusicService::class.java)
            serviceIntent.action = "ACTION_PLAY_PAUSE"
            audioParcel?.apply {
                setAction("ACTION_PLAY_PAUSE")
            }
            val bundle = Bundle()
            bundle.putParcelable("notificationParcel", audioParcel)
            serviceIntent.putExtras(bundle)

            // Starting service with respect to API version | Either startService or startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A service started with startForegroundService must call startForeground soon
                // after, which SMTMusicService does through showForeground.
                context.startForegroundService(serviceIntent)
            } else {
                context.startService(serviceIntent)
            }

        } catch (t: Throwable) {
            Logger2.logException(t)
        }
    }

    /**
     * Sends ACTION_STOP with plain startService, which the service handles by releasing the player
     * and stopping itself; a null parcel sends nothing.
     */
    private fun stopMusicService(
        context: Context,
        audioParcel: SMTNotificationData?,
    ) {
        if (audioParcel != null) {
            val serviceIntent = Intent(context, SMTMusicService::class.java)
            audioParcel.apply {
                setAction("ACTION_STOP")
            }

            val bundle = Bundle()
            bundle.putParcelable("notificationParcel", audioParcel)
            serviceIntent.putExtras(bundle)
            context.startService(serviceIntent)
        }
    }

    /**
     * Posts the notification only when refreshNotification is true; with false the caller gets the
     * Notification to use itself, as the service does with startForeground. remoteViews is built
     * before the content intent, so button parcels keep the earlier action while the body intent
     * carries audio_other_region_clicked.
     */
    fun createNotification(
        context: Context,
        audioParcel: SMTNotificationData,
        refreshNotification: Boolean
    ): Notification {
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Ensures the channel exists before building, as API 26+ requires a channel for every
        // posted notification.
        createChannel(notificationManager)

        val nTitle: String = audioParcel.getTitle() ?: ""
        val nMessage: String = audioParcel.getMessage() ?: ""
        val summaryText: String = audioParcel.getSubtitle() ?: ""

        val remoteViews: RemoteViews = buildRemoteViews(context, audioParcel)

        nBuilder = createBuilder(
            context,
            nTitle,
            nMessage,
            summaryText,
            buildContentIntent(context, audioParcel),
            audioParcel
        )

        applyBuilder(context, audioParcel, nBuilder)

        val brandingPayload: SMTNotificationOptions =
            CoreUtils.getNotificationOptions(context)
        // Its result becomes the collapsed custom view, and a null result leaves the default
        // collapsed view.
        val carouselViewBuilder: RemoteViews? = CarouselViewBuilder().build(
            brandingPayload, context.packageName, nTitle, nMessage, context
        )
        val notification: Notification =
            buildNotification(remoteViews, carouselViewBuilder)

        if (refreshNotification) {
            val mNotificationManager: NotificationManager? = notificationManager()
            mNotificationManager?.notify(audioParcel.getNotificationId(), notification)
        }

        return notification
    }

    /**
     * A missing or wrong-typed parcel makes the call do nothing. A missing click key is treated as
     * ACTION_PAUSE, and an unknown key falls through every branch with no effect.
     */
    fun handleAction(context: Context, extras: Bundle) {
        val notificationParcel: SMTNotificationData? = if (extras.containsKey("notificationParcel")) {
            extras.get("notificationParcel") as? SMTNotificationData
        } else {
            null
        }
        val data1: SMTNotificationData? = notificationParcel
        data1?.let {
            val audioClickedKey: Any?
            audioClickedKey = if (extras.containsKey("audio_clicked_key")) {
                extras.get("audio_clicked_key")
            } else {
                "ACTION_PAUSE"
            }

                // Play and pause both reach the service as ACTION_PLAY_PAUSE; the flag set here
                // only decides which icon the redrawn notification shows.
                if (audioClickedKey == "ACTION_PLAY") {
                    data1.setAudioPlaying(true)
                    startMusicService(context, data1)
                } else if (audioClickedKey == "ACTION_PAUSE") {
                    data1.setAudioPlaying(false)
                    startMusicService(context, data1)
                } else if (audioClickedKey == "ACTION_CLOSE") {
                    data1.setAudioPlaying(false)
                    // isClicked true makes the dismissal also cancel the notification and track a
                    // dismiss event.
                    dismissNotification(extras, context, true)
                }else if (audioClickedKey == "audio_other_region_clicked") {
                    handleOtherRegionClick(context, data1)
                }
        }
    }

    /**
     * smtNotificationPayload is not read here.
     */
    fun showNotification(
        context: Context,
        notifModel: SMTNotificationData,
        smtNotificationPayload: Int
    ) {
        // An id of 0 is treated as unset: a random id is assigned and the notification is prepared
        // once under that id.
        if (notifModel.getNotificationId()== 0) {
            notifModel.setNotificationId(CoreUtils.generateRandomId())
            this.prepareNotification(context, notifModel)
        }

        // Because && binds tighter than ||, media is downloaded when the path is non-null but
        // empty, when the source type is not 1, or when the download status is 1; otherwise the
        // notification is shown from the existing file.
        if ( notifModel.getMediaPath()!=null &&  notifModel.getMediaPath()?.length==0 || notifModel.getSourceType()!=1 ||  notifModel.getDownloadStatus()==1) {
            val gifImageLoader = GifImageLoader()
            gifImageLoader.downloadMedia(
                context,
                notifModel,
                object : GifImageLoader.Callback2 {
                    override fun onDownloadSuccess(notification: SMTNotificationData) {
                        notifyWithInit(context, notifModel)
                    }
                    // A failed download falls back to a simple notification: the audio fields are
                    // cleared on notifModel and the type is changed on the parcel passed to the
                    // callback.
                    override fun onDownloadFailed(notification: SMTNotificationData) {
                        notifModel.setAudioPlaying(false)
                        notifModel.setAction("ACTION_NO_MUSIC")
                        notifModel.setMediaUrl("")
                        notification.setType(NotificationType.SIMPLE.type)
                        SimpleNotificationHandler().handle(context, notification)
                    }
                }
            )
        } else {
            notifyWithInit(context, notifModel)
        }
    }

    /**
     * Always stops the service and deletes the media file; only a click also cancels the
     * notification and tracks a dismissal, while a swipe or the service's dismiss broadcast passes
     * false and leaves both out.
     */
    fun dismissNotification(extras: Bundle, context: Context, isClicked: Boolean) {
        val notificationParcel: SMTNotificationData? = extras.getParcelable("notificationParcel")
        val data: SMTNotificationData? = notificationParcel
        data?.let {
            stopMusicService(context, data)
            clearCachedAudio(data)
            if (isClicked) {
                cancelNotification(context, data)
                trackEvent(context, 14, null, data)
            }
        }
    }

    /**
     * A null context or a bundle without the parcel does nothing.
     */
    override fun handleDismiss(context: Context?, extras: Bundle) {
        if (context != null) {
            if (extras.containsKey("notificationParcel")) {
                dismissNotification(extras, context, false)
            }
        }
    }
    /**
     * Cancels the old notification first and then posts a freshly built one under the same id.
     */
    fun refreshNotification(context: Context, audioParcel: SMTNotificationData) {
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createChannel(notificationManager)
        val mNotificationManager: NotificationManager? = notificationManager()
        mNotificationManager?.cancel(audioParcel.getNotificationId())
        try {
            createNotification(context, audioParcel, true)
        } catch (e: Exception) {
            Logger2.error(tag, e.message.toString())
            e.printStackTrace()
        }
    }

    private fun cancelNotification(context: Context, data: SMTNotificationData) {
        val notifyManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notifyManager.cancel(data.getNotificationId())
    }
}
