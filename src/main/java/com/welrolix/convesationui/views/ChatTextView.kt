/*
 * A FrameLayout that shows a chat message in chatText together with a timestamp and status view,
 * and sizes itself so the timestamp either shares the last text row or sits below the text.
 * Construction inflates the binding, captures the inflated views' own styles as defaults, then
 * applies XML attributes on top of them. onMeasure measures both children, derives the width and
 * picks an orientation whose height formula it returns. onLayout checks the real last-line width
 * again and, if the other orientation is needed, measures and lays itself out a second time. Style
 * setters store a config and push it to the child together with the default, which fills the unset
 * parts.
 */
package com.welrolix.convesationui.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View.MeasureSpec.AT_MOST
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.getMode
import android.view.View.MeasureSpec.getSize
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.welrolix.convesationui.R
import com.welrolix.convesationui.databinding.ChatTextViewBinding
import com.welrolix.convesationui.structure.ElementContentAdapter
import com.welrolix.convesationui.structure.setStyleConfig
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.nanoengine.model.configuration.TimestampStyle
import com.welrolix.sdkcore.utils.dpToPx
import com.welrolix.sdkcore.utils.formatDate
import com.welrolix.sdkcore.utils.getTypeface
import com.welrolix.sdkcore.utils.pxToDp

class ChatTextView : FrameLayout,
    ElementContentAdapter {

    private lateinit var binding: ChatTextViewBinding

    override var adaptSelectableText = true

    /**
     * Initial pixel margins; applyAttributes may override them or set them to zero, and clear()
     * restores these same dp-based values.
     */
    private var timestampMarginLeft = 12.dpToPx()
    private var timestampMarginTop = 2.dpToPx()

    var textStyle: StyleConfig = StyleConfig.empty()
        set(value) {
            field = value
            setChatTextStyle()
        }
    private var timestampStyle = TimestampStyle.empty()

    private var defaultTextStyle = StyleConfig.empty()
    private var defaultTimestampStyle = TimestampStyle.empty()

    /**
     * Last-line width recorded in onMeasure; onLayout compares it with the laid-out width to
     * detect a changed last line.
     */
    private var lastLineWidth = 0
    private var time: Long = 0
    /**
     * Null means no orientation has been chosen yet, so onLayout never treats it as equal to
     * either constant and will re-measure.
     */
    private var layoutOrientation: Layout.Alignment? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }


    private fun init(context: Context, attrs: AttributeSet?) {
        // onMeasure casts layoutParams to MarginLayoutParams, so a view built in code gets
        // wrap-content FrameLayout params, which satisfy that cast.
        if (layoutParams == null) {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        val inflater = LayoutInflater.from(context)
        binding = ChatTextViewBinding.inflate(inflater, this)

        binding.timestampStatus.alignment = Gravity.END

        // Defaults come from the inflated views' current size, color and typeface, with "HH:mm" as
        // the pattern; they are captured before attributes so that attribute styles are layered
        // over them.
        defaultTimestampStyle(binding.timestampStatus.let {
            TimestampStyle(
                "HH:mm",
                it.textSize.toInt(),
                it.currentTextColor,
                it.typeface
            )
        })

        setDefaultTextStyle(binding.chatText.let {
            StyleConfig(
                it.textSize.toInt(),
                it.currentTextColor,
                it.typeface
            )
        })

        attrs?.let {
            applyAttributes(context, it)
        }
    }

    private fun setAttrsTextStyle(a: TypedArray, context: Context) {
        val textTypefaceName = a.getString(R.styleable.ChatTextView_android_typeface)

        // Missing attributes yield sentinels: null typeface, size -1 and color -666.
        val textTypeFace: Typeface? = if (textTypefaceName != null) context.getTypeface(textTypefaceName) else null
        val textSize = a.getDimensionPixelSize(R.styleable.ChatTextView_android_textSize, -1)
        val textColor = a.getColor(R.styleable.ChatTextView_android_textColor, -666)

        // A text style is built only when at least one attribute differs from its sentinel, so an
        // XML tag without them keeps the defaults.
        if (textTypeFace != null || textSize != -1 || textColor != -666) {
            textStyle = StyleConfig(textSize.pxToDp(), textColor, textTypeFace)
        }
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.ChatTextView, 0, 0
        )

        try {
            // The fallback is the timestamp view's current enabled state, so the flag stays
            // unchanged when the attribute is absent.
            statusbarEnabled = a.getBoolean(R.styleable.ChatTextView_enable_timestamp, statusbarEnabled)

            if (statusbarEnabled) {

                setTimestampConfigs(a, context)

                // -1 marks an absent icon style resource; only a real id is forwarded.
                val statusResId = a.getResourceId(R.styleable.ChatTextView_chat_status_icon_style, -1)
                if (statusResId != -1) {
                    binding.timestampStatus.setStatusIconConfig(statusResId)
                }
            } else {
                // With the status bar off, zero margins keep the width and placement maths in
                // onMeasure and onLayout from reserving space for it.
                timestampMarginLeft = 0
                timestampMarginTop = 0
            }

            setAttrsTextStyle(a, context)

        } catch (e: Exception) {
            // attributes that fail to apply are ignored
        } finally {
            a.recycle()
        }
    }

    private fun setTimestampConfigs(a: TypedArray, context: Context) {
        timestampMarginTop =
            a.getDimensionPixelSize(R.styleable.ChatTextView_timestamp_margin_top, timestampMarginTop)
        timestampMarginLeft =
            a.getDimensionPixelSize(R.styleable.ChatTextView_timestamp_margin_left, timestampMarginLeft)

        val timestampFontName = a.getString(R.styleable.ChatTextView_timestamp_font)
        val timestampFont = if (timestampFontName != null) context.getTypeface(timestampFontName) else null
        val timestampSize = a.getDimensionPixelSize(R.styleable.ChatTextView_timestamp_textSize, -1)
        val timestampColor = a.getColor(R.styleable.ChatTextView_timestamp_textColor, -666)
        val timePattern = a.getString(R.styleable.ChatTextView_timestamp_pattern)

        // Same sentinel rule as the text style: the stored timestamp style is replaced only if the
        // pattern, font, size or color was given.
        if (timePattern != null || timestampFont != null || timestampSize != -1 || timestampColor != -666) {
            timestampStyle(TimestampStyle(timePattern, timestampSize, timestampColor, timestampFont))
        }
    }

    private fun setChatTextStyle() {
        binding.chatText.setStyleConfig(textStyle, defaultTextStyle)
    }

    private fun timestampStyle(value: TimestampStyle) {
        this.timestampStyle = value
        setTimestampStyle()
    }

    private fun setTimestampStyle() {
        binding.timestampStatus.setStyleConfig(timestampStyle, defaultTimestampStyle)
    }

    private fun setDefaultTextStyle(textStyle: StyleConfig) {
        this.defaultTextStyle = textStyle
        setChatTextStyle()
    }

    private fun defaultTimestampStyle(value: TimestampStyle) {
        this.defaultTimestampStyle = value
        setTimestampStyle()
    }

    /**
     * Places the timestamp below the text: top margin only, and the height adds the full timestamp
     * height plus that margin. For example, text 80, timestamp 20, margin 4 and paddings 16 give
     * 120.
     */
    private fun applyNormalOrientation(): Int {
        layoutOrientation = LAYOUT_NORMAL

        val timestamp = binding.timestampStatus
        val timestampLp = timestamp.layoutParams as ViewGroup.MarginLayoutParams
        timestampLp.leftMargin = 0
        timestampLp.topMargin = timestampMarginTop

        val chatText = binding.chatText

        return chatText.measuredHeight + timestamp.measuredHeight + timestampMarginTop + paddingTop + paddingBottom
    }

    private fun applyOppositeOrientation(): Int {
        layoutOrientation = LAYOUT_OPPOSITE

        val timestamp = binding.timestampStatus
        val timestampLp = timestamp.layoutParams as ViewGroup.MarginLayoutParams
        timestampLp.leftMargin = timestampMarginLeft
        timestampLp.topMargin = 0

        val chatText = binding.chatText

        val lineHeight = chatText.lineHeight
        val rowHeight = Math.max(lineHeight, timestamp.measuredHeight)
        return chatText.measuredHeight - chatText.lineHeight + rowHeight + paddingTop + paddingBottom
    }

    /**
     * Backed by the timestamp view's enabled flag rather than a field, so enableStatusbar and
     * attribute parsing share one source of truth.
     */
    private var statusbarEnabled: Boolean
        get() = binding.timestampStatus.isEnabled
        set(value) {
            binding.timestampStatus.isEnabled = value
        }

    private val lastLineInfo: LastLineInfo
        get() {
            val chatText = binding.chatText
            // Reads chatText's Layout, so it is usable only after chatText has been measured.
            val lastRow = chatText.lineCount - 1

            val start = chatText.layout.getLineLeft(lastRow)
            val end = chatText.layout.getLineRight(lastRow)
            // A right edge of 0 is treated as an empty last line, and the length is the horizontal
            // span of the drawn glyphs.
            return LastLineInfo(lastRow, end == 0f, end - start)
        }

    private fun formatTextForLog(): CharSequence? {
        val text = binding.chatText
        return text.text.subSequence(0, Math.min(text.length(), 50))
    }

    /**
     * A text or time change can alter this view's size, so the layout request goes to the parent
     * when there is one, letting it place siblings again.
     */
    private fun resetLayout() {
        val parent = parent as? ViewGroup
        if (parent != null) {
            parent.requestLayout()
        } else {
            requestLayout()
        }
    }

    override fun setMovementMethod(movement: MovementMethod?) {
        binding.chatText.movementMethod = movement
    }


    ///===========================================////
    ///==============  Override methods ============///
    ///===========================================////

    override var text: CharSequence?
        get() = binding.chatText.text
        set(text) { binding.chatText.apply {
            // Selectability is set before the text, using adaptSelectableText, which clear() does
            // not reset.
            this.setTextIsSelectable(adaptSelectableText)
            this.setText(text, TextView.BufferType.SPANNABLE)
        }

        resetLayout()
    }

    override fun enableStatusbar(enable: Boolean) {
        statusbarEnabled = enable
    }

    override fun setStatusbarAlignment(alignment: Int) {
        binding.timestampStatus.alignment = alignment
    }

    override fun setLinkTextColor(color: Int) {
        binding.chatText.setLinkTextColor(color)
    }

    override fun setTextAlignment(alignment: Int) {
        binding.chatText.gravity = alignment
    }

    /**
     * Empty configs are ignored, so a caller can update only the text default or only the
     * timestamp default.
     */
    override fun setDefaultStyle(textStyle: StyleConfig, timestampStyle: TimestampStyle) {
        if (!textStyle.isEmpty()) {
            setDefaultTextStyle(textStyle)
        }
        if (!timestampStyle.isEmpty()) {
            defaultTimestampStyle(timestampStyle)
        }

    }

    override fun setMargins(leftMarginPx: Int, topMarginPx: Int, rightMarginPx: Int, bottomMarginPx: Int) {
        (binding.chatText.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(leftMarginPx, topMarginPx, rightMarginPx, bottomMarginPx)
    }

    override fun setPadding(leftPaddingPx: Int, topPaddingPx: Int, rightPaddingPx: Int, bottomPaddingPx: Int) {
        binding.chatText.setPadding(leftPaddingPx, topPaddingPx, rightPaddingPx, bottomPaddingPx)
    }


    override fun getTime(): Long {
        return time
    }


    override fun enableStatus(enable: Boolean) {
        binding.timestampStatus.enableIcon = enable
    }

    override fun enableTimestamp(enable: Boolean) {
        binding.timestampStatus.enableText = enable
    }

    override fun setStyle(textStyle: StyleConfig, timestampStyle: TimestampStyle) {
        // As with defaults, an empty config leaves the current style in place; a non-empty text
        // style reapplies through the textStyle setter.
        if (!textStyle.isEmpty())
            this.textStyle = textStyle
        if (!timestampStyle.isEmpty())
            this.timestampStyle(timestampStyle)
    }

    override var textBackground: Drawable?
        get() = background
        set(background) {
            this.background = background
        }

    override fun setTime(time: Long) {
        // Nothing is formatted or laid out again while the timestamp text is disabled.
        if (binding.timestampStatus.enableText) {
            val timePattern = timestampStyle.timePattern ?: defaultTimestampStyle.timePattern

            // The pattern comes from the explicit timestamp style, then from the default; if both
            // are null the raw milliseconds are shown as a number.
            val text = timePattern?.let { time.formatDate(it) } ?: time.toString()
            binding.timestampStatus.setText(text)

            resetLayout()
        }
    }

    override fun setStatus(status: Int, statusText: String?) {
        binding.timestampStatus.setStatus(status, statusText)
    }

    override fun setStatusTextStyle(textStyle: StyleConfig) {
        // Styles the timestamp view directly without storing the config in timestampStyle, so a
        // later setStyle with a timestamp style replaces it.
        binding.timestampStatus.setStyleConfig(textStyle, defaultTimestampStyle)
    }

    override fun setStatusIconConfig(statusIconStyle: Int) {
        binding.timestampStatus.setStatusIconConfig(statusIconStyle)
    }

    override fun setStatusIconConfig(statusIcon: StatusIconConfig?) {
        binding.timestampStatus.setStatusIconConfig(statusIcon)
    }


    /**
     * Returns the view to a reusable state: empty non-selectable text, no movement method, a
     * cleared timestamp and the initial margins. The orientation is set to null so the next layout
     * pass re-measures.
     */
    override fun clear() {
        binding.chatText.apply {
            this.text = ""
            this.setTextIsSelectable(false)
        }
        setMovementMethod(null)

        binding.timestampStatus.clear()

        timestampMarginTop = 2.dpToPx()

        timestampMarginLeft = 12.dpToPx()

        layoutOrientation = null
        resetLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val lastLineInfo = lastLineInfo
        // Work is done only when the last-line width differs from the one recorded in onMeasure or
        // the bounds changed.
        if (lastLineWidth.toFloat() != lastLineInfo.length || changed) {
            val remeasureMessage = ("[" + formatTextForLog() + "] onLayout: need re-measure! "
                    + "lastLineWidth=" + lastLineWidth + ", lastLineInfo.length = " + lastLineInfo.length + ", changed = " + changed)

            var height = bottom - top
            var width = right - left
            var remeasure = false
            // The timestamp fits beside the last line when that line is empty or no wider than the
            // measured width minus the timestamp and its left margin. For example, with 300 - 60 -
            // 36, a last line up to 204 px keeps the opposite orientation.
            if (lastLineInfo.isEmpty ||
                lastLineInfo.length <= measuredWidth - binding.timestampStatus.measuredWidth - timestampMarginLeft
            ) {
                // Only a real switch of orientation triggers re-measuring; the apply functions
                // also update the margins and return the new height.
                if (layoutOrientation !== LAYOUT_OPPOSITE) {
                    height = applyOppositeOrientation()
                    remeasure = true
                }
            } else if (layoutOrientation !== LAYOUT_NORMAL) {
                height = applyNormalOrientation()
                remeasure = true
            }

            if (remeasure) {
                val measureMessage = "onLayout: measure to [" + width + ", " + height + "]"
                // The view is measured and laid out again at the current width and the new height,
                // and it returns early so super.onLayout does not run with the old sizes.
                measure(makeMeasureSpec(width, EXACTLY), makeMeasureSpec(height, EXACTLY))
                layout(left, top, left + width, top + height)
                return
            } else {
                val sameMeasuresMessage = "onLayout: same measures [" + width + ", " + height + "]"
            }
        }
        super.onLayout(changed, left, top, right, bottom)
    }


    /**
     * Measures the children against the available width, then sums the text and timestamp widths
     * to choose an orientation and the final size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = getMode(widthMeasureSpec)
        val heightMode = getMode(heightMeasureSpec)
        val maxHeight = getSize(heightMeasureSpec)
        val maxWidth = getSize(widthMeasureSpec)
        val measureWidth = widthMode == UNSPECIFIED || widthMode == AT_MOST
        val measureHeight = heightMode == UNSPECIFIED || heightMode == AT_MOST
        // When both dimensions are EXACTLY, FrameLayout's own measuring is used and no orientation
        // is computed.
        if (!measureWidth && !measureHeight) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val backgroundPadding = Rect()
        background?.getPadding(backgroundPadding)

        val chatWidthForMeasure = maxWidth - backgroundPadding.left - backgroundPadding.right
        // Background drawable padding is removed from the width; if that leaves nothing positive,
        // the full spec size is used instead.
        val availableWidth = if (chatWidthForMeasure > 0) chatWidthForMeasure else maxWidth

        val frameLayoutParams = layoutParams as ViewGroup.MarginLayoutParams

        // The view's own padding is subtracted too, clamped at zero so a tiny spec cannot produce
        // a negative size.
        val averageMaxWidth = Math.max(availableWidth - (paddingRight + paddingLeft), 0)
        val chatWidthMessage = "onMeasure - chatWidthForMeasure = $averageMaxWidth"

        // A child keeps the parent's mode for a dimension being measured; an EXACTLY dimension
        // becomes AT_MOST, letting the child wrap its content.
        val chatWidthMeasureSpec = makeMeasureSpec(averageMaxWidth, if (measureWidth) widthMode else AT_MOST)
        val chatHeightMeasureSpec = makeMeasureSpec(maxHeight, if (measureHeight) heightMode else AT_MOST)
        binding.chatText.measure(chatWidthMeasureSpec, chatHeightMeasureSpec)

        val chatTextMeasuredWidth = binding.chatText.measuredWidth
        val ellipsizedWidth = binding.chatText.layout.ellipsizedWidth
        val chatTextMeasureMessage = "onMeasure - binding.chatText measured to [$chatTextMeasuredWidth, $ellipsizedWidth]"

        if (statusbarEnabled) {
            binding.timestampStatus.measure(
                makeMeasureSpec(averageMaxWidth, if (measureWidth) widthMode else AT_MOST),
                makeMeasureSpec(maxHeight, if (measureHeight) heightMode else AT_MOST)
            )
            val timestampMeasuredWidth = binding.timestampStatus.measuredWidth
            val timestampMeasuredHeight = binding.timestampStatus.measuredHeight
            val timestampMeasureMessage =
                "onMeasure - timestamp measured to [$timestampMeasuredWidth, $timestampMeasuredHeight]"
        }
        // With no text and no status bar the view takes no space at all.
        if (binding.chatText.text.isEmpty() && !statusbarEnabled) {
            setMeasuredDimension(0, 0)
            return
        }

        val lastLineInfo = lastLineInfo
        lastLineWidth = lastLineInfo.length.toInt()

        var lastRowRemovedWidth = 0
        // If the last line is ellipsized, the layout's ellipsized width stands in for the text
        // width whenever it is larger than the measured width.
        if (binding.chatText.layout.getEllipsisCount(lastLineInfo.number) > 0) {
            lastRowRemovedWidth = binding.chatText.layout.ellipsizedWidth
        }
        val chatMeasuredWidth = Math.max(binding.chatText.measuredWidth, lastRowRemovedWidth)
        val chatMeasuredWidthMessage = "onMeasure - chatMeasuredWidth = $chatMeasuredWidth"

        // Needed width includes all horizontal paddings
        var desiredWidth: Int = (paddingLeft + paddingRight
                + backgroundPadding.left + backgroundPadding.right)

        // No status bar means text width only. A non-empty text whose last line is empty needs
        // only the wider of the text and the timestamp plus its margin. Any other case puts the
        // timestamp beside the text, adding both widths.
        desiredWidth += if (!statusbarEnabled) {
            chatMeasuredWidth
        } else if (chatMeasuredWidth > 0 && lastLineInfo.isEmpty) {
            Math.max(chatMeasuredWidth, binding.timestampStatus.measuredWidth + timestampMarginLeft)
        } else {
            chatMeasuredWidth + binding.timestampStatus.measuredWidth + timestampMarginLeft
        }

        var finalWidth = when (widthMode) {
            EXACTLY -> maxWidth

            AT_MOST -> Math.min(maxWidth, desiredWidth)

            else -> desiredWidth
        }

        if (finalWidth < desiredWidth && lastLineWidth > 0)
            desiredWidth -= chatMeasuredWidth - lastLineWidth

        // The timestamp goes below the text only when the status bar is on and even the reduced
        // width still exceeds the final width.
        layoutOrientation = if (statusbarEnabled && finalWidth < desiredWidth) {
            LAYOUT_NORMAL
        } else {
            LAYOUT_OPPOSITE
        }

        val orientationMessage = "onMeasure - desiredWidth = $desiredWidth, layoutOrientation = $layoutOrientation"

        var finalHeight: Int
        finalHeight = if (layoutOrientation === LAYOUT_NORMAL) {
            applyNormalOrientation()
        } else {
            applyOppositeOrientation()
        }

        val finalSizeMessage = "onMeasure - finalWidth = $finalWidth, finalHeight = $finalHeight"
        // The computed height also becomes the minimum height, so a later FrameLayout measure
        // cannot make it shorter.
        minimumHeight = finalHeight
        setMeasuredDimension(finalWidth, finalHeight)
    }

    /**
     * Describes the text's last line: its index, whether its right edge is zero, and its drawn
     * width in pixels.
     */
    inner class LastLineInfo(val number: Int = -1, isEmpty: Boolean = true, length: Float = 0f) {
        val isEmpty: Boolean = isEmpty
        val length: Float = length
    }

    companion object {
        const val TAG = "ChatTextView"

        /**
         * Layout.Alignment values serve only as two orientation markers, compared by identity with
         * layoutOrientation.
         */
        private val LAYOUT_NORMAL = Layout.Alignment.ALIGN_NORMAL
        private val LAYOUT_OPPOSITE = Layout.Alignment.ALIGN_OPPOSITE
    }

}
