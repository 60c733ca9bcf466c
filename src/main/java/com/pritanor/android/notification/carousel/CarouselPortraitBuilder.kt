/*
 * Builds and updates an expanded carousel notification that shows two items side by side and pages
 * through a list of items two at a time. A new notification enters through
 * showCarouselNotification, which may download media before showCarousel picks the first pair.
 * Clicks come back through handleAction, which adopts the parcelled CarouselSetUp, moves
 * currentIndex or opens a link, and redraws through updateSetUp and showNotification. The fields
 * carouselSetUp, currentIndex and imagesEnabled hold the current state, and every rendered
 * PendingIntent carries a parcelled copy of carouselSetUp. clearCarousel deletes the downloaded
 * images, cancels the notification and resets this state.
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

/**
 * Class that has methods to manage Carousel notifications with Portrait Type
 */
internal class CarouselPortraitBuilder(private val context: WeakReference<Context>) :
    BaseNotificationBuilder() {

    /**
     * Log tag used by every Logger2 call in this class.
     */
    private val tag = CarouselPortraitBuilder::class.java.simpleName
    /**
     * Current carousel state; null until updateSetUp creates one or initSetUp adopts one, and
     * reset to null by clearCarousel and at the start of each public entry point.
     */
    private var carouselSetUp: CarouselSetUp? = null
    /**
     * Index of the item shown on the left; the right item is the next index, wrapping to 0 past
     * the end of the list.
     */
    private var currentIndex: Int = 0
    /**
     * Set to false only when no image download is attempted, which hides both image views;
     * clearCarousel restores it to true.
     */
    private var imagesEnabled = true

    /**
     * On dismissal, adopts the parcelled set up if the extras carry one, so that clearCarousel can
     * delete its image files and cancel its notification id. Without that key, whatever state this
     * instance already holds is cleared.
     */
    override fun handleDismiss(context: Context?, extras: Bundle) {
        if (extras.containsKey("notificationParcel")) {
            val parcelable: Parcelable? = extras.getParcelable("notificationParcel")
            // A safe cast, so a parcel of another type leaves carouselSetUp null and clearCarousel
            // then does nothing.
            carouselSetUp = (parcelable as? CarouselSetUp)
        }

        clearCarousel()
    }

    fun showCarouselNotification(notifModel: SMTNotificationData, position: Int) {
        // Dropping any earlier state makes updateSetUp build a new CarouselSetUp from notifModel
        // instead of reusing an old one.
        carouselSetUp = null

        // An id of 0 means none was assigned, so a random one is generated; it later keys notify
        // and cancel.
        if (notifModel.notificationId == 0) {
            val notificationId = CoreUtils.generateRandomId()
            notifModel.notificationId = notificationId

            // Throws if the context has already been collected.
            prepareNotification(context.get()!!, notifModel)
        }

        val notificationManager1 =
            context.get()?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created before anything is posted, because showCarousel may post at once.
        createChannel(notificationManager1)

        handleNotification(notifModel, position)
    }

    // Action codes: 1 previous, 2 next, 3 left item, 4 right item, 8 close
    fun handleAction(position: Int, setUp: CarouselSetUp) {
        carouselSetUp = null

        // Because carouselSetUp was just set to null, initSetUp always adopts setUp here, along
        // with its index and imagesEnabled.
        initSetUp(setUp)

        when (position) {
            2 -> {
                showNext()
            }
            1 -> {
                showPrevious()
            }
            3 -> {
                sendLeftItemEvent(setUp)
            }
            4 -> {
                sendRightItemEvent(setUp)
            }
            8 -> {
                clearCarousel()
            }
            else -> {
                sendPendingIntentEvent(setUp)
            }
        }
    }

    /**
     * Starts at the first pair: with items [A, B, C] it shows A on the left and B on the right,
     * and with [A] only A. A null item list shows nothing.
     */
    private fun showCarousel(notifModel: SMTNotificationData) {
        currentIndex = 0

        notifModel.carouselItems?.let {
            if (it.isEmpty()) {

                // An empty list builds a set up with no items, which showNotification turns into a
                // simple notification.
                updateSetUp(null, null, notifModel, carouselSetUp)

            } else if (it.size == 1) {

                updateSetUp(it[currentIndex], null, notifModel, carouselSetUp)

            } else {

                updateSetUp(it[currentIndex], it[currentIndex + 1], notifModel, carouselSetUp)

            }
        }

    }

    /**
     * Returns without showing anything when there are no items. Otherwise it picks one of three
     * paths: show at once when images were pre-downloaded, download media first when any item has
     * an action URL, or show without images.
     */
    private fun handleNotification(notifModel: SMTNotificationData, position: Int) {
        if (notifModel.carouselItems.isNullOrEmpty()) {
            return
        }


        val carouselItems = notifModel.carouselItems!!
        var deeplinkAvailable = false
        // Stops at the first item with a non-empty actionUrl; one is enough to choose the download
        // path.
        for (carouselItem in carouselItems) {
            if (!TextUtils.isEmpty(carouselItem.actionUrl)) {
                deeplinkAvailable = true
                break
            }
        }

        if (notifModel.isPreDownloadImage) {
            showCarousel(notifModel)
        } else if (deeplinkAvailable) {
            // The download reports back through a callback, so the carousel is shown after the
            // loader finishes; on failure it is still shown and loadImage falls back to the
            // default images. If the context is gone, nothing is shown.
            context.get()?.let {
                val imageLoader = GifImageLoader()
                imageLoader.downloadMedia(it, notifModel, object : GifImageLoader.Callback2 {
                    override fun onDownloadSuccess(notification: SMTNotificationData) {
                        showCarousel(notification)
                    }

                    override fun onDownloadFailed(notification: SMTNotificationData) {
                        showCarousel(notification)
                    }
                })
            }
        } else {
            // No download is attempted on this path, so the image views are hidden rather than
            // left empty.
            imagesEnabled = false
            showCarousel(notifModel)
        }
    }

    /**
     * Method to create a new Carousel set up object when there is none yet and
     * notification data is given, or else to update the values of the given
     * Carousel set up object, and then to show the notification
     * @param leftItemData The carousel item shown on the left side
     * @param rightItemData The carousel item shown on the right side
     * @param notifModel [SMTNotificationData] object containing data to generate push notification
     * @param setUp The Carousel Set up object
     */
    private fun updateSetUp(
        leftItemData: SMTCarouselItemData?,
        rightItemData: SMTCarouselItemData?,
        notifModel: SMTNotificationData?,
        setUp: CarouselSetUp?
    ) {
        // Does nothing if the context has been collected. When notifModel and setUp are both null,
        // carouselSetUp is left as it is and only redrawn.
        context.get()?.let {
            val notificationOptions = CoreUtils.getNotificationOptions(it)
            // Create new Carousel Setup object if it is null
            if (notifModel != null && setUp == null) {
                carouselSetUp = CarouselSetUp(
                    notifModel.trId,
                    notifModel.type,
                    notifModel.deeplink,
                    notifModel.carouselItems,
                    notifModel.title,
                    notifModel.message,
                    notifModel.subtitle,
                    notifModel.title,
                    notifModel.message,
                    notifModel.payload,
                    notifModel.sourceType,
                    notifModel.isSticky,
                    notifModel.notificationId,
                    currentIndex,
                    leftItemData,
                    rightItemData,
                    imagesEnabled
                )
            } else if (setUp != null) {
                // Update fields only if set up is already available
                setUp.leftItem = leftItemData
                setUp.rightItem = rightItemData
                // Records the new left index in the set up, so the next click's parcelled copy
                // starts from this position.
                setUp.index = currentIndex
                carouselSetUp = setUp
            }
            // notifModel is null on the paging path, so showNotification cannot fall back to a
            // simple notification there.
            showNotification(notificationOptions, notifModel)
        }
    }

    private fun showNotification(
        options: SMTNotificationOptions,
        notifModel: SMTNotificationData?
    ) {

        // Any Throwable raised while building or posting is logged and swallowed, so a failed
        // render leaves the previous notification in place.
        try {
            // if there are no carousel items, show a simple notification instead
            if (carouselSetUp?.carouselItems?.size == 0) {
                context.get()?.let { context ->
                    notifModel?.let {
                        // Changes the model's type before passing it on, so the simple handler
                        // treats it as a simple notification.
                        it.type = NotificationType.SIMPLE.type

                        val simpleNotificationHandler = SimpleNotificationHandler()
                        simpleNotificationHandler.handle(context, it)
                    }
                }
            } else {
                carouselSetUp?.carouselItems?.let {
                    if (it.isNotEmpty()) {

                        // Defaults must be filled before updateVisibility and bindContent read the
                        // title and subtitle.
                        fillDefaults()

                        val remoteViews = RemoteViews(
                            context.get()?.packageName,
                            R.layout.notification_carousel_portrait_layout
                        )
                        // The order matters: visibility and content are set on the same
                        // RemoteViews before it is attached to the builder, and bindClickListeners
                        // parcels the current carouselSetUp into each intent.
                        updateVisibility(remoteViews)
                        bindContent(remoteViews, options)
                        bindClickListeners(remoteViews)

                        val compatBuilder = context.get()?.let { context ->
                            createBuilder(
                                context,
                                carouselSetUp!!.title ?: "",
                                carouselSetUp!!.subtitle ?: "",
                                carouselSetUp!!.footer ?: "",
                                createLaunchIntent(carouselSetUp!!),
                                carouselSetUp!!
                            )
                        }

                        if (compatBuilder == null) {
                            return
                        }
                        // From Android N the decorated style draws the app header, so the layout's
                        // own large icon is hidden and the builder's large icon is cleared.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            remoteViews.setViewVisibility(
                                R.id.carousel_large_icon, View.GONE
                            )
                            compatBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                            compatBuilder.setLargeIcon(null as Bitmap?)
                        }


                        // The collapsed view comes from CarouselViewBuilder; if it returns null,
                        // no custom collapsed view is set and the builder's own content is shown.
                        context.get()?.let {
                            val carouselViewBuilder = CarouselViewBuilder()

                            carouselViewBuilder.build(
                                options,
                                it.packageName,
                                carouselSetUp!!.title ?: "",
                                carouselSetUp!!.subtitle ?: "",
                                it
                            )?.let { notificationView ->
                                compatBuilder.setCustomContentView(notificationView)
                            }
                        }

                        compatBuilder.setCustomBigContentView(remoteViews)

                        val notificationManager =
                            context.get()?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        // Posting under the same notificationId replaces the current notification,
                        // which is how paging redraws in place.
                        notificationManager.notify(
                            carouselSetUp!!.notificationId,
                            compatBuilder.build()
                        )
                    } else {
                        Logger2.log(tag, "Empty item array or of length less than 2")
                    }
                }
            }
        } catch (t: Throwable) {
            Logger2.log(tag, t.message.toString())
            Logger2.logException(t)
        }
    }

    /**
     * Deletes each item's downloaded image file, resets the index and image flag, and cancels the
     * notification by its id. With no set up it only sets the field to null. Returns this so calls
     * can be chained.
     */
    private fun clearCarousel(): CarouselPortraitBuilder {
        if (carouselSetUp != null) {
            carouselSetUp?.carouselItems?.forEach {
                it.path?.let { path ->
                    CoreUtils.deleteFile(path)
                }
            }

            imagesEnabled = true
            currentIndex = 0
            val notificationManager =
                context.get()?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(carouselSetUp!!.notificationId)
        }

        carouselSetUp = null
        return this
    }


    /**
     * Adopts the given set up and its saved index and image flag only when none is held, so
     * existing state is never overwritten.
     */
    private fun initSetUp(setUp: CarouselSetUp) {
        if (carouselSetUp == null) {
            imagesEnabled = setUp.imagesEnabled
            currentIndex = setUp.index
            carouselSetUp = setUp
        }
    }

    /**
     * Opens the right item's action URL, or an empty string when there is no right item.
     */
    private fun sendRightItemEvent(setUp: CarouselSetUp) {
        trackEvent(context, carouselSetUp?.rightItem?.actionUrl ?: "", setUp)
    }

    /**
     * Method to trackEvent
     * @param contextRef Weak reference to the [Context]
     * @param pendingIntentId The id of the clicked target
     * @param setUp The Carousel set up object
     */
    private fun trackEvent(
        contextRef: WeakReference<Context>,
        pendingIntentId: String,
        setUp: CarouselSetUp
    ) {
        // If the context has been collected, neither the deeplink nor the event is sent, but a
        // non-sticky carousel is still cleared.
        contextRef.get()?.let {
            CoreUtils.openDeepLink(it, pendingIntentId, null)

            EventTracker.getInstance(it).trackNotificationClicked(
                setUp.trid, setUp.payload, pendingIntentId, setUp.type, hashMapOf(), setUp.sourceType
            )
        }
        if (!setUp.isSticky)
            clearCarousel()
    }

    /**
     * Any error while opening the main deeplink or tracking the event is logged instead of thrown.
     */
    private fun sendPendingIntentEvent(setUp: CarouselSetUp) {
        try {
            trackEvent(context, carouselSetUp?.deeplink ?: "", setUp)
        } catch (t: Throwable) {
            Logger2.logException(t)
            Logger2.log(tag, "Unable to send notification's pendingIntent")
        }
    }

    private fun sendLeftItemEvent(setUp: CarouselSetUp) {
        trackEvent(context, carouselSetUp?.leftItem?.actionUrl ?: "", setUp)
    }

    /**
     * Builds the intent for a tap on the notification body. On Android S and above it targets
     * SMTDeeplinkActivity, and below that it targets SMTPNActionReceiver. A random request code
     * keeps each PendingIntent separate, so extras from different renders do not overwrite each
     * other.
     */
    private fun createLaunchIntent(setUp: CarouselSetUp): PendingIntent {
        val extras = Bundle()
        extras.putString("trid", setUp.trid)
        extras.putString("type", setUp.type)
        extras.putInt("carouselItemClicked", 5)

        // Parcels the set up as it is at build time, so the click carries back the items and index
        // shown on screen.
        extras.putParcelable("com.pritanor.android.CAROUSEL_SET_UP_KEY", carouselSetUp)
        val pendingIntent: PendingIntent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val intent = Intent(context.get(), SMTDeeplinkActivity::class.java)
            intent.putExtras(extras)

            pendingIntent = PendingIntent.getActivity(
                context.get(), CoreUtils.generateRandomId(),
                intent, CoreUtils.getPendingIntentFlag(PendingIntent.FLAG_ONE_SHOT)
            )
        } else {
            val intent = Intent(context.get(), SMTPNActionReceiver::class.java)
            intent.putExtras(extras)

            pendingIntent = PendingIntent.getBroadcast(
                context.get(), CoreUtils.generateRandomId(),
                intent, CoreUtils.getPendingIntentFlag(PendingIntent.FLAG_ONE_SHOT)
            )
        }

        return pendingIntent
    }

    /**
     * Moves forward two items and wraps around the end of the list. With 5 items the index goes 0
     * to 2 (right item 3), then 2 to 4 (right item 5 wraps to 0), then 4 to 1, because 6 minus 5
     * is 1 (right item 2).
     */
    private fun showNext() {
        carouselSetUp?.let {
            it.carouselItems?.let { carouselItems ->
                currentIndex = if (currentIndex + 2 >= carouselItems.size) {
                    currentIndex + 2 - carouselItems.size
                } else {
                    currentIndex + 2
                }

                // The right item wraps to the first item when the left one is last.
                val rightDataIndex = if (currentIndex + 1 >= carouselItems.size) {
                    0
                } else {
                    currentIndex + 1
                }
                updateSetUp(
                    carouselItems[currentIndex],
                    carouselItems[rightDataIndex],
                    null,
                    it
                )
            }
        }

    }

    /**
     * Moves back two items and wraps below zero. With 5 items and an index of 1, the index becomes
     * 5 + 1 - 2 = 4 and the right item wraps to 0; from 4 it becomes 2 with the right item 3. The
     * arrows that send this action are shown only with 3 or more items.
     */
    private fun showPrevious() {
        carouselSetUp?.let {
            it.carouselItems?.let { carouselItems ->
                currentIndex = if (currentIndex - 2 < 0) {
                    carouselItems.size + currentIndex - 2
                } else {
                    currentIndex - 2
                }

                val rightDataIndex = if (currentIndex + 1 >= carouselItems.size) {
                    0
                } else {
                    currentIndex + 1
                }
                updateSetUp(carouselItems[currentIndex], carouselItems[rightDataIndex], null, it)
            }
        }
    }

    /**
     * An empty title is replaced by the app name. A title that is still null, for example because
     * the context is gone, and a null subtitle both become empty strings, so the builder and text
     * views get no nulls.
     */
    private fun fillDefaults() {
        if (TextUtils.isEmpty(carouselSetUp?.title)) {
            context.get()?.let { context ->
                carouselSetUp?.let {
                    it.title = CoreUtils.getAppName(context)
                }
            }
        }
        if (carouselSetUp?.title == null) {
            carouselSetUp?.let {
                it.title = ""
            }
        }
        if (carouselSetUp?.subtitle == null) {
            carouselSetUp?.let {
                it.subtitle = ""
            }
        }
    }

    /**
     * Arrows are shown only with 3 or more items, because with 2 items both are already on screen.
     * The right item slot is hidden with fewer than 2 items.
     */
    private fun updateVisibility(remoteViews: RemoteViews) {
        if (carouselSetUp?.carouselItems?.size!! < 3) {
            remoteViews.setViewVisibility(
                R.id.carousel_arrow_left,
                View.GONE
            )
            remoteViews.setViewVisibility(
                R.id.carousel_arrow_right,
                View.GONE
            )
        } else {
            remoteViews.setViewVisibility(
                R.id.carousel_arrow_left,
                View.VISIBLE
            )
            remoteViews.setViewVisibility(
                R.id.carousel_arrow_right,
                View.VISIBLE
            )
        }
        if (carouselSetUp?.carouselItems?.size!! < 2) {
            remoteViews.setViewVisibility(
                R.id.carousel_layout_item_right,
                View.GONE
            )
        } else {
            remoteViews.setViewVisibility(
                R.id.carousel_layout_item_right,
                View.VISIBLE
            )
        }

        // The message view is only made visible here, never hidden, so with an empty message its
        // visibility comes from the layout.
        if (!TextUtils.isEmpty(carouselSetUp?.message)) {
            remoteViews.setViewVisibility(R.id.carousel_message, View.VISIBLE)
        }
        if (TextUtils.isEmpty(carouselSetUp?.title)) {
            remoteViews.setViewVisibility(R.id.carousel_title, View.GONE)
        } else {
            remoteViews.setViewVisibility(R.id.carousel_title, View.VISIBLE)
        }
        if (TextUtils.isEmpty(carouselSetUp?.leftItem?.title)) {
            remoteViews.setViewVisibility(
                R.id.carousel_image_title_left,
                View.GONE
            )
        } else {
            remoteViews.setViewVisibility(
                R.id.carousel_image_title_left,
                View.VISIBLE
            )
        }
        if (TextUtils.isEmpty(carouselSetUp?.rightItem?.title)) {
            remoteViews.setViewVisibility(
                R.id.carousel_image_title_right,
                View.GONE
            )
        } else {
            remoteViews.setViewVisibility(
                R.id.carousel_image_title_right,
                View.VISIBLE
            )
        }

        // Both image views follow imagesEnabled together; a missing bitmap for one item does not
        // hide its view.
        if (!imagesEnabled) {
            remoteViews.setViewVisibility(
                R.id.carousel_image_left,
                View.GONE
            )
            remoteViews.setViewVisibility(
                R.id.carousel_image_right,
                View.GONE
            )
        } else {
            remoteViews.setViewVisibility(
                R.id.carousel_image_left,
                View.VISIBLE
            )
            remoteViews.setViewVisibility(
                R.id.carousel_image_right,
                View.VISIBLE
            )
        }

        // A sticky carousel shows the close icon in place of the brand logo, since a click on an
        // item does not clear it.
        if (carouselSetUp != null && carouselSetUp!!.isSticky) {
            remoteViews.setViewVisibility(R.id.carousel_icon_close, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.carousel_icon_brand_logo, View.GONE)
        } else {
            remoteViews.setViewVisibility(R.id.carousel_icon_close, View.GONE)
            remoteViews.setViewVisibility(R.id.carousel_icon_brand_logo, View.VISIBLE)
        }
    }

    /**
     * Arrows post broadcasts with codes 2 (next) and 1 (previous), the close icon posts code 8,
     * and the item slots use createActivityIntent with codes 4 (right) and 3 (left). On Android S
     * and above the item slots target an activity.
     */
    private fun bindClickListeners(views: RemoteViews) {

        var mainActivityIntent = createActionIntent(2)
        views.setOnClickPendingIntent(R.id.carousel_arrow_right, mainActivityIntent)

        mainActivityIntent = createActionIntent(1)
        views.setOnClickPendingIntent(R.id.carousel_arrow_left, mainActivityIntent)

        var pi = this.createActivityIntent(4)
        views.setOnClickPendingIntent(R.id.carousel_layout_item_right, pi)


        pi = this.createActivityIntent(3)
        views.setOnClickPendingIntent(R.id.carousel_layout_item_left, pi)


        mainActivityIntent = createActionIntent(8)
        views.setOnClickPendingIntent(R.id.carousel_icon_close, mainActivityIntent)

    }

    /**
     * Always a broadcast to SMTPNActionReceiver, whatever the SDK level. The type falls back to
     * the carousel portrait type when there is no set up, and the parcelled set up records the
     * current state for handleAction.
     */
    private fun createActionIntent(position: Int): PendingIntent {
        val i = Intent(context.get(), SMTPNActionReceiver::class.java)
        val bundle = Bundle()
        bundle.putString("type", carouselSetUp?.type ?: NotificationType.CAROUSEL_PORTRAIT.type)
        bundle.putInt("carouselItemClicked", position)

        bundle.putParcelable("com.pritanor.android.CAROUSEL_SET_UP_KEY", carouselSetUp)
        i.putExtras(bundle)
        return PendingIntent.getBroadcast(
            context.get(), CoreUtils.generateRandomId(),
            i, CoreUtils.getPendingIntentFlag(PendingIntent.FLAG_ONE_SHOT)
        )
    }

    /**
     * Item images come from loadImage. The large icon is a drawable named in the options, and the
     * brand logo is set only when the options name one. The headline and message pass through
     * CoreUtils.formatText, while item titles and messages are set as they are.
     */
    private fun bindContent(views: RemoteViews, options: SMTNotificationOptions) {
        carouselSetUp?.leftItem?.let {
            views.setImageViewBitmap(R.id.carousel_image_left, loadImage(it, options))
        }
        carouselSetUp?.rightItem?.let {
            views.setImageViewBitmap(R.id.carousel_image_right, loadImage(it, options))
        }
        context.get()?.let { context ->
            views.setImageViewBitmap(
                R.id.carousel_large_icon,
                CoreUtils.getBitmapFromResource(
                    context, CoreUtils.getDrawableResId(
                        options.largeIcon, context
                    )
                )
            )

            if (options.brandLogo != null) {
                views.setImageViewResource(
                    R.id.carousel_icon_brand_logo,
                    CoreUtils.getDrawableResId(
                        options.brandLogo, context
                    )
                )
            }
        }

        views.setTextViewText(R.id.carousel_title, CoreUtils.formatText(carouselSetUp?.headline))
        views.setTextViewText(R.id.carousel_message, CoreUtils.formatText(carouselSetUp?.message))
        views.setTextViewText(R.id.carousel_image_title_right, carouselSetUp?.rightItem?.title)
        views.setTextViewText(R.id.carousel_image_message_right, carouselSetUp?.rightItem?.message)
        views.setTextViewText(R.id.carousel_image_title_left, carouselSetUp?.leftItem?.title)
        views.setTextViewText(R.id.carousel_image_message_left, carouselSetUp?.leftItem?.message)
    }

    /**
     * Uses the item's downloaded file if it decodes, then the options' default image, then the
     * fallback image. It returns null when the file does not decode and the context is gone or
     * neither drawable resolves.
     */
    private fun loadImage(data: SMTCarouselItemData, options: SMTNotificationOptions): Bitmap? {
        var bitmap: Bitmap? = null
        if (!TextUtils.isEmpty(data.path)) {
            bitmap = CoreUtils.getImageBitmap(
                (data.path)!!
            )
            if (bitmap != null) {
                return bitmap
            }
        }
        context.get()?.let { context ->
            bitmap =
                CoreUtils.getBitmapFromResource(
                    context,
                    CoreUtils.getDrawableResId(
                        options.defaultImage, context
                    )
                )
            if (bitmap == null) {
                bitmap = CoreUtils.getBitmapFromResource(
                    context,
                    CoreUtils.getDrawableResId(options.fallbackImage, context)
                )
            }
        }

        return bitmap
    }

    /**
     * Builds the click intents for the item slots, using an activity on Android S and above and a
     * broadcast below. It keeps the same random request code and one-shot flag as the other
     * intents, and its type defaults to the carousel portrait type.
     */
    private fun createActivityIntent(position: Int): PendingIntent {
        val pendingIntent: PendingIntent
        val extras = Bundle()
        extras.putString(
            "type",
            carouselSetUp?.type ?: NotificationType.CAROUSEL_PORTRAIT.type
        )
        extras.putInt("carouselItemClicked", position)

        extras.putParcelable("com.pritanor.android.CAROUSEL_SET_UP_KEY", carouselSetUp)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val intent = Intent(context.get(), SMTDeeplinkActivity::class.java)
            intent.putExtras(extras)

            pendingIntent = PendingIntent.getActivity(
                context.get(), CoreUtils.generateRandomId(),
                intent, CoreUtils.getPendingIntentFlag(PendingIntent.FLAG_ONE_SHOT)
            )
        } else {
            val intent = Intent(context.get(), SMTPNActionReceiver::class.java)
            intent.putExtras(extras)

            pendingIntent = PendingIntent.getBroadcast(
                context.get(), CoreUtils.generateRandomId(),
                intent, CoreUtils.getPendingIntentFlag(PendingIntent.FLAG_ONE_SHOT)
            )
        }
        return pendingIntent
    }
}
