/*
 * Builds a chat bar row in code: a horizontal LinearLayout holding an agent label, a transcript
 * button that starts hidden, and an end-chat frame, sized by weights 0.7 and 0.3 of a weightSum of
 * 1. All views are created in init, so every lateinit field is set before any override can run.
 * updateData merges incoming ChatbarData into the stored copy, then pushes text, avatar, end-chat
 * text and click callbacks to the child views. Styling goes through onConfigChanged, which copies
 * only the non-null values of a new config into a retained ChatbarCmpConfig. The end-chat config
 * is held in a closure that only runs on the next update.
 */
package com.welrolix.convesationui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import com.welrolix.convesationui.R
import com.welrolix.convesationui.structure.placeDrawable
import com.welrolix.convesationui.structure.setStyleConfig
import com.welrolix.sdkcore.utils.applyVisibility
import com.welrolix.sdkcore.utils.dpToPx

class ChatbarViewImp(val context: Context) : ChatbarComponent.ChatbarViewProvider {

    private lateinit var chatBarContainer: LinearLayout
    private lateinit var agentCmp: TextView
    private lateinit var transcriptCmp: AppCompatImageButton
    private lateinit var endChatCmp: EndChatView

    override var positionInChat: Int = -1

    /**
     * Fallback avatar that updateAgent uses when neither the data nor the agent config supplies a
     * drawable.
     */
    private var avatarPlaceHolder: Drawable? = ContextCompat.getDrawable(context, R.drawable.agent)

    /**
     * The first ChatbarData received is stored as it is, and later ones are merged into it.
     */
    private var cmpData: ChatbarData? = null

    /**
     * Accumulated settings: a later partial config only overwrites the fields it sets, so earlier
     * values survive.
     */
    private var agentCmpConfig = ChatbarCmpConfig()
    private var endChatCmpConfig = ChatbarCmpConfig()

    init {
        createViews()
    }

    private fun createViews() {

        endChatCmp = EndChatView(context)

        agentCmp = AppCompatTextView(context).apply {
            // Zero width plus weight 0.7 gives the label 70% of the row, and the end-chat frame
            // takes the other 30%. The margin of 8 is raw pixels, not dp.
            layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 0.7f).apply {
                MarginLayoutParamsCompat.setMarginEnd(this, 8)
            }
            ellipsize =TextUtils.TruncateAt.END
            isClickable = false
            // updateCmpDrawable reads this Int tag as both width and height, so the avatar is
            // drawn 35dp square whatever its intrinsic size.
            tag = AvatarSize
        }

        transcriptCmp = AppCompatImageButton(this.context).apply {
            layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                MarginLayoutParamsCompat.setMarginEnd(this, 8)
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
            contentDescription = context.getString(R.string.open_email_transcript_form_cd)
            background = ContextCompat.getDrawable(context, android.R.color.transparent)
            // updateData shows the button only when the data has an onUserTranscript callback and
            // an image has already been set.
            visibility = View.GONE
        }

        chatBarContainer = LinearLayout(context).apply {

            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            weightSum = 1.0f

            addView(agentCmp)
            addView(transcriptCmp)
            addView(endChatCmp)

            isClickable = true
            // Only the container itself is left out of accessibility, so its children are still
            // announced on their own.
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * Applies gravity, text style, drawable padding and drawable to cmpView, and records each
     * non-null new value in config so it can be compared against later.
     */
    private fun onConfigChanged(cmpView: TextView, config: ChatbarCmpConfig, newConfig: ChatbarCmpConfig) {

        newConfig.getGravity()?.let { gravity ->
            config.setGravity(gravity)
            cmpView.gravity = gravity
            // Placement inside the row is changed only when the view carries LinearLayout params.
            if (cmpView.layoutParams is LinearLayout.LayoutParams) {
                (cmpView.layoutParams as LinearLayout.LayoutParams).gravity = gravity
            }
        }

        newConfig.drawableConfig.also { drConfig ->

            config.drawableConfig.also { oldDrawConfig ->

                newConfig.getTextStyle()?.let { textStyle ->
                    config.setTextStyle(textStyle)
                    cmpView.setStyleConfig(textStyle)
                }

                drConfig.compoundDrawablesPadding?.let { padding ->
                    oldDrawConfig.compoundDrawablesPadding = padding
                    cmpView.compoundDrawablePadding = padding
                }

                // The drawable is redrawn only when the drawable or its location differs. Example:
                // stored drawable A at 0, new config with no drawable and location 2; the values
                // differ, A is kept, the location becomes 2, and A is placed at 2.
                if (oldDrawConfig.drawable != drConfig.drawable || oldDrawConfig.drawableLocation != drConfig.drawableLocation) {

                    drConfig.drawable?.let {
                        oldDrawConfig.drawable = it
                    }

                    drConfig.drawableLocation?.also {
                        oldDrawConfig.drawableLocation = it
                    }

                    (oldDrawConfig.drawableLocation ?: drConfig.drawableLocation)?.also { location ->
                        (oldDrawConfig.drawable ?: drConfig.drawable)?.let {
                            updateCmpDrawable(cmpView, it, location = location)
                        }
                    }
                }
            }
        }
    }


    /**
     * A null text leaves the current label text as it is. The avatar comes from the argument
     * first, then the config, then the placeholder, at the configured location or 0.
     */
    private fun updateAgent(text: String? = null, avatar: Drawable? = null) {

        text?.let {
            agentCmp.text = text
        }

        (avatar ?: agentCmpConfig.drawableConfig.drawable ?: avatarPlaceHolder)?.let {
            updateCmpDrawable(agentCmp, it, location = agentCmpConfig.drawableConfig.drawableLocation ?: 0)
        }
    }

    // the view's tag, when set to an Int, holds the size to draw the drawable with
    private fun updateCmpDrawable(cmpView: TextView, drawable: Drawable, drWidth: Int = cmpView.tag as? Int ?: drawable.intrinsicWidth, drHeight: Int = cmpView.tag as? Int ?: drawable.intrinsicHeight, location: Int = 0) {
        // Bounds are set from the origin to the given size. With an Int tag both sides are equal,
        // so the end view's drawable is 25dp square.
        drawable.setBounds(0, 0, drWidth, drHeight)

        cmpView.placeDrawable(drawable, location)
    }

    /**
     * Only removes click listeners. Visibility and text stay as they are.
     */
    override fun clear() {
        endChatCmp.clear()
        transcriptCmp.setOnClickListener(null)
    }

    override fun configAgentCmp(config: ChatbarCmpConfig) {
        onConfigChanged(agentCmp, agentCmpConfig, config)
    }

    override fun configEndCmp(config: ChatbarCmpConfig) {
        // Nothing is applied here. The closure runs in EndChatView.update, so the config takes
        // effect on the next updateData, and a second call replaces the first.
        endChatCmp.applyConfig = {
            onConfigChanged(endChatCmp.endView, endChatCmpConfig, config)
        }
    }

    override fun enable(enable: Boolean) {
        // Disabling wipes the avatar and both texts, and enabling again does not bring them back
        // until the next updateData.
        if (!enable) {
            agentCmp.setCompoundDrawables(null, null, null, null)
            agentCmp.text = ""
            endChatCmp.text = ""
        }

        chatBarContainer.applyVisibility(enable)
    }

    override var cmpElevation: Float?
        get() = ViewCompat.getElevation(chatBarContainer)
        set(value) {
            // A null elevation is stored as 0.
            ViewCompat.setElevation(chatBarContainer, value ?: 0f)
        }

    override var userTranscriptImage: Drawable?
        get() = transcriptCmp.drawable
        set(value) {
            transcriptCmp.setImageDrawable(value)
        }

    override fun gravity(gravity: Int) {
        chatBarContainer.gravity = gravity
    }

    /**
     * Does nothing unless the container's layout params are FrameLayout params.
     */
    override fun layoutGravity(gravity: Int) {
        (chatBarContainer.layoutParams as? FrameLayout.LayoutParams)?.gravity = gravity
    }

    override val view: View
        get() = chatBarContainer

    override fun setMargin(left: Int, top: Int, right: Int, bottom: Int) {
        (chatBarContainer.layoutParams as? FrameLayout.LayoutParams)?.apply {
            // Arguments are in dp and are converted to pixels here.
            rightMargin = right.dpToPx()
            bottomMargin = bottom.dpToPx()
            leftMargin = left.dpToPx()
            topMargin = top.dpToPx()
        }
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        chatBarContainer.setPadding(left.dpToPx(), top.dpToPx(), right.dpToPx(), bottom.dpToPx())
    }

    override fun setBackground(background: Drawable?) {
        chatBarContainer.background = background
    }

    override fun updateData(chatBarData: ChatbarData) {

        // merge is called when data is already held; otherwise the incoming object becomes the
        // stored one.
        cmpData?.merge(chatBarData) ?: run {

            cmpData = chatBarData
        }

        // Uses the incoming fields, not the merged copy, so a null agentText leaves the label
        // unchanged.
        updateAgent(chatBarData.agentText, chatBarData.agentDrawable)

        endChatCmp.update(chatBarData)

        // With no callback the button keeps its previous state. Inside this block,
        // userTranscriptImage is this class's property, which reads the button's current drawable.
        chatBarData.onUserTranscript?.apply {
            if (userTranscriptImage != null) {
                transcriptCmp.setImageDrawable(userTranscriptImage)
                transcriptCmp.visibility = View.VISIBLE
                // Invokes the callback receiver itself.
                transcriptCmp.setOnClickListener { this() }
            } else {
                transcriptCmp.visibility = View.GONE
                transcriptCmp.setOnClickListener(null)
            }
        }
    }

    override fun pause() {}

    inner class EndChatView(context: Context) : FrameLayout(context) {

        /**
         * No-op until configEndCmp replaces it.
         */
        var applyConfig: () -> Unit = {}

        var endView: TextView

        init {
            layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 0.3f).apply {
                gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
            }

            endView = AppCompatTextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                }
                gravity = Gravity.RIGHT
                // Int tag giving updateCmpDrawable a 25dp square for this view's drawable.
                tag = EndSize
            }.also {
                addView(it)
            }

            isClickable = true
        }

        fun clear() {
            setOnClickListener(null)
        }

        var text: CharSequence
            get() = endView.text
            set(value) {
                endView.text = value
            }

        fun update(chatBarData: ChatbarData) {
            // Non-blank text replaces the label. Null or blank text, for example "", keeps the old
            // text and only sets the spoken description.
            chatBarData.endChatText?.let {
                (it.takeIf { it.isNotBlank() })?.let {
                    text = it
                } ?: run {
                    endView.contentDescription = context.getString(R.string.end_chat_cd)
                }
            } ?: kotlin.run {
                endView.contentDescription = context.getString(R.string.end_chat_cd)
            }

            // The pending end-chat config is reapplied on every update, after the text has been
            // set.
            applyConfig()

            chatBarData.onEndChat?.apply {
                setOnClickListener {
                    // The frame is disabled on the first tap so that repeated taps do not fire the
                    // callback again.
                    isEnabled = false
                    this()
                }
            }
        }
    }

    companion object {
        /**
         * Converted once, when the companion object is initialized.
         */
        private val AvatarSize = 35.dpToPx()

        private val EndSize = 25.dpToPx()

        const val TAG = "Chatbar"
    }
}
