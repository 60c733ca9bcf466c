/*
 * Builds a horizontal strip with a queue-status label and a cancel label, and updates both from
 * "queue_position" notifications. The init block creates the container and labels only when a
 * Context is given. Each notification carrying an InQueueState rewrites the label and shows or
 * hides the cancel label. Tapping the cancel label sends a CmpEvent to eventListener, and the
 * style and drawable setters restyle the labels.
 */
package com.welrolix.convesationui.views

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.garrilio.chat2.InQueueState
import com.welrolix.convesationui.R
import com.welrolix.convesationui.structure.CmpEvent
import com.welrolix.convesationui.structure.placeDrawable
import com.welrolix.convesationui.structure.setStyleConfig
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.sdkcore.utils.NoticeDispatcher
import com.welrolix.sdkcore.utils.Notifiable
import com.welrolix.sdkcore.utils.Notification2

/**
 * Strip view that shows the chat queue position and an optional cancel action.
 */
class QueueViewImp(context: Context?) : StripView<LinearLayout,Unit>(), QueueCmpAdapter {

    companion object {
        const val TAG = "QueuePosition"
    }

    /**
     * The getter builds a new Notifiable on every access, subscribed only to "queue_position".
     */
    override val notifier: Notifiable get() = object : Notifiable {
        override fun notifications() = arrayListOf("queue_position")
        override fun onNotify(notification: Notification2, dispatcher: NoticeDispatcher) {
            when (notification.notification) {
                "queue_position" -> {
                    // Data of any other type fails the safe cast, and the update is skipped.
                    val pos = notification.data as? InQueueState
                    if (pos != null) {
                        val positionUpdate = "got position update: position=${pos.position}, enableCancel=${pos.priority}"
                        // Fills the format string with the queue name and the position as text, so
                        // position 3 is passed as "3".
                        queueText.text = queueText.context.getString(
                            R.string.queue_position_display,
                            pos.queueName,
                            pos.position.toString()
                        )
                        // A non-null queueId becomes the cancel label's text and makes it visible;
                        // a null one sets GONE, so the label takes no width.
                        pos.queueId?.let { cancelChat.run { text = it; visibility = View.VISIBLE } } ?: cancelChat.run {
                            visibility = View.GONE
                        }
                    }
                }
            }
        }

    }

    private val viewsMargin = 6
    override var positionInChat: Int

    private lateinit var queueText: TextView
    private lateinit var cancelChat: TextView

    init {
        if (context != null) {
            stripContainer = LinearLayout(context).apply {
                layoutParams =
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                orientation = LinearLayout.HORIZONTAL
                // With weightSum 1 and the cancel label's weight 1, the cancel label takes all
                // leftover width, and its right gravity keeps its text at the far end.
                weightSum = 1.0F
            }

            // Inflating with attachToRoot false still gives LinearLayout params from the
            // container, which the casts below rely on before addView.
            queueText = LayoutInflater.from(context).inflate(R.layout.queue_strip_text, stripContainer, false) as AppCompatTextView
            cancelChat = LayoutInflater.from(context).inflate(R.layout.queue_strip_text, stripContainer, false) as AppCompatTextView
            (queueText.layoutParams as? LinearLayout.LayoutParams)?.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            queueText.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            stripContainer.addView(queueText)

            (cancelChat.layoutParams as? LinearLayout.LayoutParams)?.run {
                weight = 1f
                setMargins(viewsMargin, 0, 0, 0)
                gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
            }

            cancelChat.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
            // Stays hidden until a notification carries a queue id.
            cancelChat.visibility = View.GONE
            cancelChat.isClickable = true
            // With no eventListener set, the tap does nothing.
            cancelChat.setOnClickListener { eventListener?.invoke(CmpEvent("queueBarCmp", "activated")) }

            stripContainer.addView(cancelChat)
        }

        // Runs even without a Context.
        positionInChat = -1
    }

    override fun gravity(gravity: Int) {
        stripContainer.gravity = gravity
    }

    override fun locateOnTop() {
        layoutGravity(Gravity.TOP)
    }

    override fun setDrawable(drawableConfig: DrawableConfig) {
        // Does nothing when the config has no drawable.
        drawableConfig.drawable?.let { drawable ->

            drawableConfig.compoundDrawablesPadding?.let {
                queueText.compoundDrawablePadding = it.toInt()
            }

            // Bounds must be set before placing, or the drawable has no size; a null location
            // falls back to 0.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            queueText.placeDrawable(drawable, drawableConfig.drawableLocation ?: 0)
        }
    }

    override fun setTextStyle(styleConfig: StyleConfig) {
        // The same style goes to both labels.
        queueText.setStyleConfig(styleConfig)
        cancelChat.setStyleConfig(styleConfig)
    }
}
