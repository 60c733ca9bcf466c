/*
 * Shows a message status as text plus an optional icon, drawn as a compound drawable on the start
 * or end side. The icons, size and margin come from a StatusIconConfig, which is either built from
 * a style resource or set directly. setStatus stores the code in that config, and updateIconStatus
 * draws the matching drawable. The enableIcon and enableText flags blank the icon or text when
 * turned off, and setEnabled drives both flags along with visibility. onMeasure widens
 * wrap-content measurements so the icon and paddings fit.
 */
package com.welrolix.convesationui.views

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.welrolix.convesationui.R
import com.welrolix.convesationui.structure.ElementStatusAdapter

class StatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        AppCompatTextView(context, attrs, defStyleAttr),
        ElementStatusAdapter {

    /**
     * Decides which side the icon goes on. It is only read when an icon is drawn or measured, so
     * changing it does not move an icon already shown.
     */
    var alignment = Gravity.END

    var enableIcon = true
        set(value) {
            field = value
            // Turning the icon off removes all compound drawables, not only the status one.
            if (!value) clearIcon()
        }

    var enableText = true
        set(value) {
            field = value
            if (!value) text = ""
        }

    private var statusIconConfig: StatusIconConfig? = null
        @JvmName("statusIconConfig")
        set(value) {
            field = value
            // A null config also turns the icon off, which clears any drawable currently shown.
            if (value == null) enableIcon = false
        }

    private val statusCompoundDrawable: Drawable?
        get() = if (alignment == Gravity.START) {
            // Index 0 is the left drawable and index 2 the right, matching where updateIconStatus
            // places the icon.
            compoundDrawables[0]
        } else {
            compoundDrawables[2]
        }

    init {
        // Gives the view wrap-content params when it is created without any, so it starts with
        // non-null params.
        if (layoutParams == null)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (attrs != null) {
            applyAttributes(context, attrs)
        }
    }

    private fun clearIcon() {
        compoundDrawablePadding = 0
        setCompoundDrawables(null, null, null, null)
    }

    private fun measureMe(widthSpec: Int, heightSpec: Int, measureMode: Int = 0) {
        measure(MeasureSpec.makeMeasureSpec(widthSpec, measureMode), MeasureSpec.makeMeasureSpec(heightSpec, measureMode))
    }

    fun applyAttributes(context: Context, attrs: AttributeSet?) {

        context.obtainStyledAttributes(attrs, R.styleable.StatusView, 0, 0).apply {

            try {
                // -1 serves as the not-set value, so a missing style attribute leaves the icon
                // config untouched.
                val iconStyle = getResourceId(R.styleable.StatusView_chat_status_icon_style, 0xffffffff.toInt())
                if (iconStyle != 0xffffffff.toInt()) {
                    setStatusIconConfig(iconStyle)
                }

                val typefacePath = getString(R.styleable.StatusView_android_typeface)
                if (typefacePath != null) {
                    // The typeface attribute is treated as a file name under the assets fonts
                    // folder.
                    typeface = Typeface.createFromAsset(this@StatusView.context.assets, "fonts/$typefacePath")
                }

                getInt(R.styleable.StatusView_alignment, -1).also {
                    // Only an explicit END keeps the end side. Any other value selects START,
                    // including the -1 default used when the attribute is missing.
                    alignment = if (it != Gravity.END) Gravity.START else Gravity.END
                }
                // Both flags default to true when their attributes are absent.
                enableIcon = getBoolean(R.styleable.StatusView_enable_status_icon, true)
                enableText = getBoolean(R.styleable.StatusView_enable_status_text, true)
            } catch (e: Exception) { } finally {
                recycle()
            }
        }
    }

    override fun clear() {
        clearIcon()
        // Measuring with an exact zero size collapses the view to 0 by 0 until it is measured
        // again.
        measureMe(0,0, MeasureSpec.EXACTLY)
    }

    override fun enableStatus(enable: Boolean) {
        setEnabled(enable)
    }

    override fun isEnabled(): Boolean {
        // Reports the icon and text flags rather than View's own enabled state.
        return enableIcon || enableText
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // UNSPECIFIED and AT_MOST both count as wrap content, so only EXACTLY skips the adjustment
        // below.
        val wrapWidth = widthMode == MeasureSpec.UNSPECIFIED || widthMode == MeasureSpec.AT_MOST
        val wrapHeight = heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.AT_MOST

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // when not measured exactly, make room for the status icon and paddings
        if (wrapWidth || wrapHeight) {

            val expectedWidth = MeasureSpec.getSize(widthMeasureSpec)
            val expectedHeight = MeasureSpec.getSize(heightMeasureSpec)

            val (iconWidth, iconHeight) = statusCompoundDrawable?.run {
                // The icon width includes the compound drawable padding, for example 16px bounds
                // plus a 4px margin give 20.
                bounds.run { Pair(right - left + compoundDrawablePadding, bottom - top) }
            } ?: Pair(0, 0)

            // Example: text measured at 40 with a 20-wide icon gives max(40, 20) = 40. Adding 8 of
            // padding on each side gives 56, which is then capped at the AT_MOST size if that is
            // smaller.
            val measuredWidth = Math.max(this.measuredWidth, iconWidth) + paddingRight + paddingLeft
            val measuredHeight = Math.max(this.measuredHeight, iconHeight) + paddingBottom + paddingTop

            setMeasuredDimension(
                if (widthMode == View.MeasureSpec.AT_MOST) Math.min(measuredWidth, expectedWidth) else measuredWidth,
                if (heightMode == View.MeasureSpec.AT_MOST) Math.min(measuredHeight, expectedHeight) else measuredHeight)
        }
    }

    override fun setEnabled(enabled: Boolean) {

        super.setEnabled(enabled)
        // Disabling clears the text and icon through the flag setters. Enabling does not redraw
        // them until the next setStatus.
        enableText = enabled
        enableIcon = enabled

        // GONE takes the view out of layout entirely while it is disabled.
        visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override
    fun setStatus(status: Int, statusText: String?) {

        // A null text keeps the previous text.
        statusText?.let {
            text = it
        }

        // Without a config, the status code is dropped and the icon is left as it is.
        statusIconConfig?.run {
            this.status = status
            updateIconStatus()
        }
    }

    private fun updateIconStatus() {

        // If the icon is disabled, or there is no drawable for this status, nothing changes and
        // any earlier icon stays.
        val icon = if (enableIcon) statusIconConfig?.getIcon() else null

        icon?.let { drawable ->
            statusIconConfig?.run {

                // A negative config size such as WRAP_CONTENT falls back to the larger of the
                // drawable's intrinsic and minimum width, for example intrinsic 24 and minimum 0
                // give 24.
                val width = if (width >= 0) {
                    width
                } else {
                    Math.max(drawable.intrinsicWidth, drawable.minimumWidth)
                }

                val height = if (height >= 0) {
                    height
                }else {
                    Math.max(drawable.intrinsicHeight, drawable.minimumHeight)
                }

                drawable.setBounds(0, 0, width, height)
                // The config margin becomes the gap between the icon and the text.
                compoundDrawablePadding = margin

                if (alignment == Gravity.START) {
                    setCompoundDrawables(drawable, null, null, null)
                } else {
                    setCompoundDrawables(null, null, drawable, null)
                }

                // Remeasures at the current width and height with mode 0, which is UNSPECIFIED, so
                // onMeasure adds room for the new icon.
                measureMe(this@StatusView.width, this@StatusView.height)
            }
        }
    }

    override
    fun setStatusIconConfig(statusIcon: StatusIconConfig?) {
        statusIconConfig = statusIcon
    }

    override
    /**
     * Replaces any earlier config with a fresh one filled from the style's attributes. An
     * attribute missing from the style leaves that icon null and the size at WRAP_CONTENT.
     */
    fun setStatusIconConfig(@StyleRes statusIconStyle: Int) {

        statusIconStyle.let {
            context.obtainStyledAttributes(it, R.styleable.StatusView).apply {

                setStatusIconConfig(StatusIconConfig())

                statusIconConfig?.run {

                    fun setIcon(styleable: Int) : Drawable? {
                        // -1 again marks a missing attribute, so only real resource ids are loaded
                        // as drawables.
                        getResourceId(styleable, 0xffffffff.toInt()).let { iconDrawId ->
                            return if (iconDrawId != 0xffffffff.toInt()) {
                                ContextCompat.getDrawable(context, iconDrawId)
                            } else {
                                null
                            }
                        }
                    }

                    try {
                        iconOk = setIcon(R.styleable.StatusView_chat_status_ok)
                        iconPending = setIcon(R.styleable.StatusView_chat_status_pending)
                        iconBroken = setIcon(R.styleable.StatusView_chat_status_broken)
                        iconError = setIcon(R.styleable.StatusView_chat_status_broken)

                        margin = getDimensionPixelSize(R.styleable.StatusView_android_layout_margin, 0)
                        // getLayoutDimension keeps the WRAP_CONTENT and MATCH_PARENT constants,
                        // which updateIconStatus treats as meaning the drawable's own size.
                        height = getLayoutDimension(R.styleable.StatusView_android_layout_height, ViewGroup.LayoutParams.WRAP_CONTENT)
                        width = getLayoutDimension(R.styleable.StatusView_android_layout_width, ViewGroup.LayoutParams.WRAP_CONTENT)

                    } catch (e: Exception) {} finally {
                        recycle()
                    }
                }
            }
        }
    }
}
