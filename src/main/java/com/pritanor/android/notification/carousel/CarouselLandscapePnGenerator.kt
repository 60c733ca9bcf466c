/*
 * Builds and posts a landscape carousel push notification that shows one carousel item at a time
 * in a custom RemoteViews layout, with arrow, close and tap targets. A new notification goes
 * showNotification, processCarouselData (which may download media first), startCarousel,
 * buildSetUp, then postCarouselNotification. Every PendingIntent carries the current CarouselSetUp
 * as a parcelable, so a later tap can restore the state through handleAction or handleDismiss,
 * even on a fresh instance. The shared mutable state is setUp, currentIndex and imageVisible;
 * handleAction must restore it through initSetUp before any navigation reads it, and reset clears
 * it.
 */
package com.pritanor.android.notification.carousel

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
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
import com.pritanor.android.notification.SMTNotificationOptions
import com.pritanor.android.notification.NotificationType
import com.pritanor.android.notification.SMTPNActionReceiver
import com.pritanor.android.notification.SimpleNotificationHandler
import com.pritanor.android.notification.models.SMTCarouselItemData
import com.pritanor.android.notification.models.SMTNotificationData
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Keeps the Context only weakly, so each use re-reads contextRef, and most steps are skipped when
 * the context has been collected.
 */
class CarouselLandscapePnGenerator(private val contextRef: WeakReference<Context>) : BaseNotificationBuilder() {
    private val logTag = CarouselLandscapePnGenerator::class.java.simpleName
    /**
     * Position in carouselItems of the item drawn as leftItem; it is saved into setUp.index and
     * restored from it on each tap.
     */
    private var currentIndex = 0
    /**
     * The state being shown; it is parceled into every PendingIntent and rebuilt from the parcel
     * when an action arrives.
     */
    private var setUp: CarouselSetUp? = null
    /**
     * False only when images were not pre-downloaded and no item has an actionUrl; when false,
     * updateVisibility hides the carousel image.
     */
    private var imageVisible = true

    private fun trackOpenEvent(setUp: CarouselSetUp) {
        runCatching {
            // The open event uses the notification-level deeplink from the stored set-up, not the
            // deeplink of the item being shown.
            trackClickEvent(contextRef, this.setUp?.deeplink ?: "", setUp)
        }.onFailure {
            Logger2.logException(it)
            Logger2.log(logTag, ERROR_TRACK_OPEN_EVENT)
        }
    }

    private fun trackDeeplinkClick(setUp: CarouselSetUp) {
        // An item tap uses the actionUrl of the left (visible) item, so the deeplink follows
        // whichever item currentIndex points at.
        trackClickEvent(contextRef, this.setUp?.leftItem?.actionUrl ?: "", setUp)
    }

    private fun trackClickEvent(contextReference: WeakReference<Context>, action: String, setUp: CarouselSetUp) {
        // The deeplink opens and the click is tracked only while the context is alive; the dismiss
        // below runs either way.
        contextReference.get()?.let { context ->
            CoreUtils.openDeepLink(context, action, null)
            EventTracker.getInstance(context).trackNotificationClicked(
                setUp.trid, setUp.payload, action, setUp.type, HashMap(), setUp.sourceType
            )
        }
        // Non-sticky notifications are cancelled after any tracked click, which also deletes their
        // downloaded images through reset.
        if (!setUp.isSticky)
            dismiss()
    }

    fun showNotification(notifModel: SMTNotificationData, mode: Int) {
        // Clearing setUp first makes buildSetUp create a fresh set-up from notifModel instead of
        // updating one left over from an earlier notification.
        setUp = null
        // An id of 0 is treated as unassigned; a random id is generated, and notify and cancel
        // later use it through setUp.notificationId.
        if (notifModel.notificationId == 0) {
            notifModel.notificationId = CoreUtils.generateRandomId()
            prepareNotification(contextRef.get()!!, notifModel)
        }
        val manager: NotificationManager =
            contextRef.get()?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createChannel(manager)
        processCarouselData(notifModel, mode)
    }

    /**
     * Handles a tap on the carousel notification; [actionId] tells which control was tapped.
     */
    fun handleAction(actionId: Int, setUp: CarouselSetUp) {
        // Clearing the field first means initSetUp always adopts the set-up that came from the
        // intent. imageVisible and currentIndex are restored from that set-up rather than from
        // this instance.
        this.setUp = null
        initSetUp(setUp)
        // These ids are the values the PendingIntents stored under ACTION_ITEM_CLICKED.
        // ACTION_VIEW_ITEM_2, from the notification body tap, falls to the else branch and is
        // tracked as an open.
        when (actionId) {
            ACTION_NEXT -> showNextItem()
            ACTION_PREVIOUS -> showPreviousItem()
            ACTION_VIEW_ITEM_1 -> {
                trackDeeplinkClick(setUp)
            }
            ACTION_DISMISS -> dismiss()
            else ->
                trackOpenEvent(setUp)
        }
    }

    private fun showNextItem() {
        setUp?.let {
            val items = it.carouselItems ?: return
            val max = items.size
            // The wrap only happens while currentIndex is inside the list. For 3 items, index 2
            // wraps to 0 and index 1 moves to 2.
            if (max > currentIndex) {
                if (currentIndex == items.size - 1) {
                    currentIndex = 0
                } else {
                    currentIndex += 1
                }
                // With notifModel null, buildSetUp updates the existing set-up in place and
                // reposts under the same notification id, replacing the shown notification.
                buildSetUp(items[currentIndex], null, null, it)
            }
        }
    }

    private fun showPreviousItem() {
        setUp?.let {
            val items = it.carouselItems ?: return
            // Moves backwards with wrap-around: with 3 items, index 0 goes to 2, and index 2 goes
            // to 1.
            if (currentIndex == 0)
                currentIndex = items.size - 1
            else
                currentIndex -= 1
            buildSetUp(items[currentIndex], null, null, it)
        }
    }

    /**
     *  Builds the carousel notification from the current set-up and posts it.
     *  Falls back to a simple notification when there are no items.
     */
    private fun postCarouselNotification(
        baseContent: SMTNotificationOptions,
        notifModel: SMTNotificationData?
    ) {
        // Any exception while building or posting is caught and only logged, so a failed post
        // leaves no notification and does not reach the caller.
        runCatching {
            setUp?.let { carSetup ->
                if (carSetup.carouselItems?.size == 0) {
                    val context = contextRef.get()
                    if (context != null && notifModel != null) {
                        notifModel.setType(NotificationType.SIMPLE.type)
                        val simpleNotificationHandler = SimpleNotificationHandler()
                        simpleNotificationHandler.handle(context, notifModel)
                    }
                } else if (carSetup.carouselItems?.isEmpty() == true) {
                    Logger2.log(logTag, "Empty item array or of length less than 2")
                } else if (carSetup.carouselItems != null) {
                    // Text defaults are filled before the layout is bound, because
                    // updateVisibility hides the title view when the title is empty.
                    fillMissingTexts()
                    val customView = RemoteViews(
                        contextRef.get()?.packageName,
                        R.layout.notification_carousel_landscape_layout
                    )
                    updateVisibility(customView)
                    bindContent(customView, baseContent)
                    bindClickListeners(customView)
                    // If the context is gone the method returns here without posting.
                    val builder: NotificationCompat.Builder =
                        contextRef.get()?.let { context ->
                            createBuilder(
                                context,
                                carSetup.title ?: "",
                                carSetup.subtitle ?: "",
                                carSetup.footer ?: "",
                                buildTapPendingIntent(carSetup),
                                carSetup
                            )
                        } ?: return
                    // From Android N the system decorates the custom view with its own header, so
                    // the layout's own large icon is hidden and the builder's large icon is
                    // cleared.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        customView.setViewVisibility(R.id.carousel_large_icon, View.GONE)
                        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                        builder.setLargeIcon(null as Bitmap?)
                    }
                    contextRef.get()?.let { context ->
                        val bm = CarouselViewBuilder().build(
                            baseContent,
                            context.packageName,
                            carSetup.title ?: "",
                            carSetup.subtitle ?: "",
                            context
                        )
                        // The collapsed view is replaced only when CarouselViewBuilder returns a
                        // view; otherwise the builder's standard content stays. The carousel
                        // layout is always the expanded view.
                        if (bm != null)
                            builder.setCustomContentView(bm)
                    }

                    builder.setCustomBigContentView(customView)
                    val notificationManager =
                        contextRef.get()?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // Posting under the set-up's id replaces the notification already shown under
                    // that id.
                    notificationManager.notify(carSetup.notificationId, builder.build())
                }
            }
        }.onFailure {
            Logger2.logException(it)
            Logger2.log(logTag, it.message.toString())
        }
    }

    private fun fillMissingTexts() {
        // An empty title is replaced by the app name; the null checks after it then turn any
        // remaining null title or subtitle into an empty string.
        if (TextUtils.isEmpty(setUp?.title)) {
            contextRef.get()?.let {
                setUp?.title = CoreUtils.getAppName(it)
            }
        }
        if (setUp?.title == null) {
            setUp?.title = ""
        }
        if (setUp?.subtitle == null) {
            setUp?.subtitle = ""
        }
    }

    private fun updateVisibility(customView: RemoteViews) {

        val count = setUp?.let {
            setUp?.carouselItems?.size
        }
        // The arrows are shown only when there are at least two items to cycle through. With one
        // item both arrows are hidden.
        if (count!! < 2) {
            customView.setViewVisibility(R.id.carousel_arrow_left, View.GONE)
            customView.setViewVisibility(R.id.carousel_arrow_right, View.GONE)
        } else {
            customView.setViewVisibility(R.id.carousel_arrow_left, View.VISIBLE)
            customView.setViewVisibility(R.id.carousel_arrow_right, View.VISIBLE)
        }


        // The message view is only ever made visible here, never hidden, so an empty message keeps
        // the layout's default visibility.
        if (!TextUtils.isEmpty(setUp?.message)) {
            customView.setViewVisibility(R.id.carousel_message, View.VISIBLE)
        }

        if (TextUtils.isEmpty(setUp?.title)) {
            customView.setViewVisibility(R.id.carousel_title, View.GONE)
        } else {
            customView.setViewVisibility(R.id.carousel_title, View.VISIBLE)
        }

        if (TextUtils.isEmpty(setUp?.leftItem?.title)) {
            customView.setViewVisibility(R.id.carousel_image_title, View.GONE)
        } else {
            customView.setViewVisibility(R.id.carousel_image_title, View.VISIBLE)
        }

        if (TextUtils.isEmpty(setUp?.leftItem?.message)) {
            customView.setViewVisibility(R.id.carousel_image_message, View.GONE)
        } else {
            customView.setViewVisibility(R.id.carousel_image_message, View.VISIBLE)
        }

        if(!imageVisible){
            customView.setViewVisibility(R.id.carousel_image, View.GONE)
        } else {
            customView.setViewVisibility(R.id.carousel_image, View.VISIBLE)
        }

        // Sticky notifications show a close icon in place of the brand logo; the close icon is
        // wired to ACTION_DISMISS in bindClickListeners.
        if (setUp != null && setUp!!.isSticky) {
            customView.setViewVisibility(R.id.carousel_icon_close, View.VISIBLE)
            customView.setViewVisibility(R.id.carousel_icon_brand_logo, View.GONE)
        } else {
            customView.setViewVisibility(R.id.carousel_icon_close, View.GONE)
            customView.setViewVisibility(R.id.carousel_icon_brand_logo, View.VISIBLE)
        }

    }

    private fun dismiss(): CarouselLandscapePnGenerator {
        reset()
        return this
    }

    private fun reset() {
        setUp?.let {
            // Deletes each item's downloaded image file before cancelling, so the files do not
            // outlive the notification.
            it.carouselItems?.let { items ->
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.path != null) {
                        CoreUtils.deleteFile(item.path!!)
                    }
                }
            }
            // The index and image flag are reset together with the cancel, so the next carousel
            // starts at item 0 with images shown.
            imageVisible = true
            currentIndex = 0
            val manager =
                contextRef.get()?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancel(it.notificationId)
        }
        // setUp is cleared even when it was already null, so later taps must bring their own
        // set-up through the intent.
        setUp = null
    }

    private fun buildItemIntent(position: Int): PendingIntent {
        val bundle = Bundle()
        val pendingIntent: PendingIntent
        // A null set-up type is written as the portrait carousel type.
        bundle.putString("type", setUp?.type ?: NotificationType.CAROUSEL_PORTRAIT.type)
        bundle.putInt(ACTION_ITEM_CLICKED, position)
        bundle.putParcelable(CAROUSEL_SET_UP_KEY, setUp)
        // From Android 12 (S) the item tap is sent straight to an activity, because that platform
        // blocks starting activities from a receiver launched by a notification tap. Earlier
        // versions route through the broadcast receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val resultIntent = Intent(contextRef.get(), SMTDeeplinkActivity::class.java)
            resultIntent.putExtras(bundle)
            pendingIntent = PendingIntent.getActivity(
                contextRef.get(),
                CoreUtils.generateRandomId(),
                resultIntent,
                CoreUtils.getPendingIntentFlag(PendingIntent.FLAG_ONE_SHOT)
            )
        } else {
            val resultIntent = Intent(contextRef.get(), SMTPNActionReceiver::class.java)
            resultIntent.putExtras(bundle)
            pendingIntent = PendingIntent.getBroadcast(
                contextRef.get(),
                CoreUtils.generateRandomId(),
                resultIntent,
                CoreUtils.getPendingIntentFlag(PendingIntent.FLAG_ONE_SHOT)
            )
        }
        return pendingIntent
    }

    private fun buildTapPendingIntent(carSetup: CarouselSetUp): PendingIntent {
        val bundle = Bundle()
        val pendingIntent: PendingIntent
        bundle.putString("trid", carSetup.trid)
        bundle.putString("type", carSetup.type)
        // The body tap is tagged ACTION_VIEW_ITEM_2, which handleAction sends to trackOpenEvent
        // and the notification-level deeplink.
        bundle.putInt(ACTION_ITEM_CLICKED, ACTION_VIEW_ITEM_2)
        // Parcels the field setUp rather than carSetup; in this class postCarouselNotification
        // passes the same object, so both are equal here.
        bundle.putParcelable(CAROUSEL_SET_UP_KEY, setUp)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val resultIntent = Intent(contextRef.get(), SMTDeeplinkActivity::class.java)
            resultIntent.putExtras(bundle)
            pendingIntent = PendingIntent.getActivity(
                contextRef.get(),
                CoreUtils.generateRandomId(),
                resultIntent,
                CoreUtils.getPendingIntentFlag(PendingIntent.FLAG_ONE_SHOT)
            )
        } else {
            val resultIntent = Intent(contextRef.get(), SMTPNActionReceiver::class.java)
            resultIntent.putExtras(bundle)
            pendingIntent = PendingIntent.getBroadcast(
                contextRef.get(),
                CoreUtils.generateRandomId(),
                resultIntent,
                CoreUtils.getPendingIntentFlag(PendingIntent.FLAG_ONE_SHOT)
            )
        }
        return pendingIntent
    }

    private fun buildItemBroadcastIntent(position: Int): PendingIntent {
        // The arrow and close actions always go through the broadcast receiver, on every API
        // level, since they only repost or cancel the notification.
        val resultIntent = Intent(contextRef.get(), SMTPNActionReceiver::class.java)
        val bundle = Bundle()
        bundle.putString("type", setUp?.type ?: NotificationType.CAROUSEL_PORTRAIT.type)
        bundle.putInt(ACTION_ITEM_CLICKED, position)
        bundle.putParcelable(CAROUSEL_SET_UP_KEY, setUp)
        resultIntent.putExtras(bundle)
        return PendingIntent.getBroadcast(
            contextRef.get(),
            CoreUtils.generateRandomId(),
            resultIntent,
            CoreUtils.getPendingIntentFlag(PendingIntent.FLAG_ONE_SHOT)
        )
    }

    private fun bindClickListeners(customView: RemoteViews) {
        customView.setOnClickPendingIntent(R.id.carousel_arrow_right, buildItemBroadcastIntent(ACTION_NEXT))
        customView.setOnClickPendingIntent(R.id.carousel_arrow_left, buildItemBroadcastIntent(ACTION_PREVIOUS))
        // Only the item area uses buildItemIntent, which on Android 12+ targets the deeplink
        // activity; the arrows and close use broadcasts.
        customView.setOnClickPendingIntent(R.id.carousel_layout_item, buildItemIntent(ACTION_VIEW_ITEM_1))
        customView.setOnClickPendingIntent(R.id.carousel_icon_close, buildItemBroadcastIntent(ACTION_DISMISS))
    }

    private fun bindContent(customView: RemoteViews, options: SMTNotificationOptions) {
        // Only leftItem is drawn; rightItem is stored in the set-up but not bound in this layout.
        setUp?.leftItem?.let {
            customView.setImageViewBitmap(R.id.carousel_image, loadItemBitmap(it, options))
        }
        contextRef.get()?.let { context ->
            customView.setImageViewBitmap(
                R.id.carousel_large_icon,
                CoreUtils.getBitmapFromResource(context, CoreUtils.getDrawableResId(options.largeIcon, context))

            )
            if (null != options.brandLogo) {
                customView.setImageViewResource(
                    R.id.carousel_icon_brand_logo,
                    CoreUtils.getDrawableResId(options.brandLogo, context)
                )
            }
        }
        // The title view shows the headline, which buildSetUp copies from the same model title
        // that fills setUp.title.
        customView.setTextViewText(R.id.carousel_title, CoreUtils.formatText(setUp?.headline))
        customView.setTextViewText(R.id.carousel_message, CoreUtils.formatText(setUp?.message))

        customView.setTextViewText(R.id.carousel_image_title, setUp?.leftItem?.title)
        customView.setTextViewText(R.id.carousel_image_message, setUp?.leftItem?.message)
    }

    /**
     * Resolves an image in order: the downloaded file at item.path, then options.fallbackImage,
     * then options.defaultImage. It returns null if all of them fail or the context is gone.
     */
    private fun loadItemBitmap(item: SMTCarouselItemData, options: SMTNotificationOptions): Bitmap? {
        var bm: Bitmap? = null
        if (!TextUtils.isEmpty(item.path)) {
            bm = CoreUtils.getImageBitmap(item.path!!)
            if (bm != null) {
                return bm
            }
        }
        if (bm == null) {
            contextRef.get()?.let {
                bm = CoreUtils.getBitmapFromResource(it, CoreUtils.getDrawableResId(options.fallbackImage, it))
                if (bm == null) {
                    bm = CoreUtils.getBitmapFromResource(it, CoreUtils.getDrawableResId(options.defaultImage, it))
                }
            }
        }
        return bm
    }

    private fun initSetUp(setUp: CarouselSetUp) {
        // Adopts the given set-up only when none is held. handleAction clears the field first, so
        // there it always adopts.
        if (this.setUp == null) {
            this.imageVisible = setUp.imagesEnabled
            this.currentIndex = setUp.index
            this.setUp = setUp
        }
    }

    private fun processCarouselData(notifModel: SMTNotificationData, carousel_mode: Int) {
        // A null or empty item list posts nothing at all, so showNotification leaves no
        // notification in that case.
        if (notifModel.carouselItems == null || notifModel.carouselItems?.isEmpty()!!)
            return
        var hasMessages = false
        // hasMessages becomes true as soon as any item has a non-empty actionUrl.
        for (item in notifModel.carouselItems!!) {
            if (!TextUtils.isEmpty(item.actionUrl)) {
                hasMessages = true
                break
            }
        }
        // Pre-downloaded images start at once. Otherwise media is downloaded only if some item has
        // an actionUrl, and otherwise the carousel starts with the image hidden.
        if (notifModel.isPreDownloadImage) {
            startCarousel(notifModel)
        } else {
            if (hasMessages) {
                contextRef.get()?.let {
                    val imageLoader = GifImageLoader()
                    imageLoader.downloadMedia(
                        it, notifModel,
                        object :
                            GifImageLoader.Callback2 {
                            // Success and failure both start the carousel; after a failure
                            // loadItemBitmap falls back to the resource images. This runs when the
                            // loader calls back, not within showNotification.
                            override fun onDownloadSuccess(notification: SMTNotificationData) {
                                startCarousel(notification)
                            }

                            override fun onDownloadFailed(notification: SMTNotificationData) {
                                startCarousel(notification)
                            }
                        })
                }
            } else {
                imageVisible = false
                startCarousel(notifModel)
            }
        }
    }

    private fun startCarousel(notifModel: SMTNotificationData) {
        currentIndex = 0
        val items = notifModel.carouselItems ?: return
        if (items.isNotEmpty()) {
            // The first item becomes leftItem and, when a second exists, the second becomes
            // rightItem. For 3 items that is items[0] and items[1] at index 0.
            if (items.size == 1)
                buildSetUp(items[currentIndex], null, notifModel, setUp)
            else
                buildSetUp(
                    items[currentIndex],
                    items[currentIndex + 1],
                    notifModel,
                    setUp
                )
        } else
            buildSetUp(null, null, notifModel, setUp)
    }


    private fun buildSetUp(
        item1: SMTCarouselItemData?,
        item2: SMTCarouselItemData?,
        notifModel: SMTNotificationData?,
        setUp: CarouselSetUp?
    ) {
        contextRef.get()?.let { context ->
            val baseOptions = CoreUtils.getNotificationOptions(context)
            // A model with no held set-up creates a new set-up, which is the path from
            // showNotification. Navigation passes no model and updates the given set-up's items
            // and index in place.
            if (notifModel != null && setUp == null) {
                this.setUp = CarouselSetUp(
                    trid = notifModel.trId,
                    type = notifModel.type,
                    deeplink = notifModel.deeplink,
                    carouselItems = notifModel.carouselItems,
                    title = notifModel.title,
                    subtitle = notifModel.message,
                    footer = notifModel.subtitle,
                    headline = notifModel.title,
                    message = notifModel.message,
                    payload = notifModel.payload,
                    sourceType = notifModel.sourceType,
                    isSticky = notifModel.isSticky,
                    notificationId = notifModel.notificationId,
                    index = currentIndex,
                    leftItem = item1,
                    rightItem = item2,
                    imagesEnabled = imageVisible
                )
            } else {
                setUp?.let {
                    it.leftItem = item1
                    it.rightItem = item2
                    it.index = currentIndex
                    this.setUp = it
                }
            }

            // Runs only while the context is alive. Navigation passes a null model, so
            // postCarouselNotification cannot fall back to a simple notification there.
            postCarouselNotification(baseOptions, notifModel)
        }
    }

    override fun handleDismiss(context: Context?, extras: Bundle) {
        // Restores the set-up from the extras when present. A parcel that is not a CarouselSetUp
        // leaves setUp null, and dismiss then only clears the field.
        if (extras.containsKey(NOTIFICATION_PARCELABLE_KEY)) {
            setUp = extras.getParcelable<Parcelable>(NOTIFICATION_PARCELABLE_KEY) as? CarouselSetUp
        }
        dismiss()
    }

    companion object {
        /**
         * These action ids are written under ACTION_ITEM_CLICKED in the PendingIntent extras and
         * come back as handleAction's actionId.
         */
        private const val ACTION_NEXT = 2
        private const val ACTION_PREVIOUS = 1
        private const val ACTION_DISMISS = 8
        private const val ACTION_VIEW_ITEM_2 = 5
        private const val ACTION_VIEW_ITEM_1 = 3
        private const val ACTION_ITEM_CLICKED = "carouselItemClicked"
        /**
         * The dismiss extras are read under this key, which differs from CAROUSEL_SET_UP_KEY used
         * by the tap intents built here.
         */
        private const val NOTIFICATION_PARCELABLE_KEY = "notificationParcel"
        private const val CAROUSEL_SET_UP_KEY = "com.pritanor.android.CAROUSEL_SET_UP_KEY"
        private const val ERROR_TRACK_OPEN_EVENT = "Unable to send notification's pendingIntent"
        private const val CAROUSEL_MODE_STATIC = 1
    }
}
