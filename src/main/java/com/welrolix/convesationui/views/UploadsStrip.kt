/*
 * Shows a strip that counts running uploads and briefly flashes a message as each one starts, ends
 * or fails. Upload notifications reach onNotify through the Notifiable exposed as notifier. A
 * start adds the UploadInfo to uploads, and an end or failure removes it; each then flashes the
 * marquee and rewrites the summary count. The marquee is inflated the first time showNotifications
 * turns true, which init does when a context is given.
 */
package com.welrolix.convesationui.views

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.TextView
import com.garrilio.chat2.UploadInfo
import com.welrolix.convesationui.R
import com.welrolix.convesationui.structure.CmpEvent
import com.welrolix.convesationui.structure.ProgressNotification
import com.welrolix.convesationui.structure.UploadNotification
import com.welrolix.convesationui.structure.setStyleConfig
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.sdkcore.utils.NoticeDispatcher
import com.welrolix.sdkcore.utils.Notifiable
import com.welrolix.sdkcore.utils.Notification2
import kotlin.properties.Delegates

internal class UploadsStrip(context: Context?) : StripView<FrameLayout, Unit>(), UploadsCmpAdapter {

    override var positionInChat: Int = 3

    private val notifiable: Notifiable = object : Notifiable {
        override fun notifications(): ArrayList<String> {
            // onNotify switches on these same four strings, so a new notification must be added in
            // both places.
            return arrayListOf(
                "upload_start",
                "upload_end",
                "upload_progress",
                "upload_failed",
            )
        }

        override fun onNotify(notification: Notification2, dispatcher: NoticeDispatcher) {
            when (notification.notification) {
                "upload_start" -> {

                    // The cast throws ClassCastException if an upload_start notification is not an
                    // UploadNotification.
                    val uploadStarted = notification as UploadNotification

                    // The same UploadInfo added twice is counted twice, and each uploadEnded call
                    // removes only one equal entry.
                    uploads.add(uploadStarted.uploadInfo)

                    marqueeMsg(
                        uploadsSummary.context.getString(
                            R.string.file_uploads_start,
                            uploadStarted.uploadInfo.name
                        )
                    )

                    updateData()
                }

                "upload_end" -> uploadEnded(
                    (notification as UploadNotification).uploadInfo,
                    R.string.file_uploads_end
                )

                "upload_failed" -> uploadEnded(
                    (notification as UploadNotification).uploadInfo,
                    R.string.file_uploads_failed
                )

                "upload_progress" -> {

                    val progressInfo =
                        (notification as ProgressNotification).let { "got progress info for ${it.uploadInfo.name}: uploaded ${it.progress}%" }
                }
            }
        }

        private fun uploadEnded(uploadInfo: UploadInfo, marqueeRes: Int) {

            // An UploadInfo that is not in the list is ignored here, but its message still flashes
            // and the summary is rewritten.
            uploads.remove(uploadInfo)

            marqueeMsg(uploadsSummary.context.getString(marqueeRes, uploadInfo.name))

            // Example: two uploads start, so the count is 2; the first ends (1, no event); the
            // second fails (0), so the listener gets the idle CmpEvent.
            updateData()

            // the component turns idle only once no uploads are left
            eventListener?.takeIf { uploads.isEmpty() }?.invoke(CmpEvent("uploadsCmp", "idle"))
        }
    }

    override val notifier: Notifiable = notifiable

    /**
     * Read and changed from the notification handlers; updateData and marqueeMsg both lock on this
     * instance.
     */
    private val uploads = ArrayList<UploadInfo>()

    internal var marquee: TextView? = null

    private lateinit var uploadsSummary: TextView

    /**
     * Setting false later neither hides nor removes the marquee, and setting true again reuses the
     * existing view.
     */
    override var showNotifications: Boolean by Delegates.observable(false) { _, _, show ->
        if (show && marquee == null) {
            marquee = LayoutInflater.from(context).inflate(
                R.layout.marquee_text,
                stripContainer,
                false
            ) as TextView

            // Stays INVISIBLE, keeping its layout space, until marqueeMsg shows the first message.
            marquee!!.visibility = View.INVISIBLE

            stripContainer.addView(marquee)
        }
    }

    init {
        // With a null context no views are built, and showNotifications stays false.
        context?.apply {

            stripContainer = FrameLayout(this).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            uploadsSummary = TextView(this).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )

                textSize = 12f

                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
            }

            stripContainer.addView(uploadsSummary)

            // Must come after stripContainer is assigned, because the observer adds the inflated
            // marquee to it.
            showNotifications = true
        }
    }

    @Synchronized
    private fun marqueeMsg(msg: String) {

        if (!showNotifications) return

        marquee?.apply {

            text = msg
            // A selected TextView lets marquee ellipsizing scroll, if the inflated layout enables
            // it.
            isSelected = true

            // Fades from opaque to transparent over 1000 ms; fillAfter keeps it transparent until
            // the next message restarts the fade.
            val fadeInOut = AlphaAnimation(1f, 0.0f).apply {
                duration = 1000
                fillAfter = true
            }

            visibility = View.VISIBLE

            startAnimation(fadeInOut)
        }
    }

    private fun updateData() {
        synchronized(this) {
            uploadsSummary.apply {
                text = context.getString(R.string.file_uploads_summary, uploads.size)
            }
        }
    }

    /**
     * Drops every tracked upload without sending an idle event, and leaves the summary empty until
     * the next update.
     */
    override fun clear() {
        super<StripView>.clear()
        uploadsSummary.text = ""
        uploads.clear()
    }

    override fun gravity(gravity: Int) {
        (uploadsSummary.layoutParams as FrameLayout.LayoutParams).gravity = gravity
    }

    /**
     * Has no effect until the marquee has been inflated.
     */
    override fun notificationsGravity(gravity: Int) {
        (marquee?.layoutParams as? FrameLayout.LayoutParams)?.gravity = gravity
    }

    override fun notificationsTextStyle(styleConfig: StyleConfig) {
        marquee?.setStyleConfig(styleConfig)
    }
}
