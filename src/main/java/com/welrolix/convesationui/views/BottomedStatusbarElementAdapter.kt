/*
 * Wraps an optional TextView for the message body and forwards the status, time, timestamp, icon
 * and statusbar-enable calls unchanged to the StatusbarAdapter. Text styling has two layers: a
 * default style taken from the TextView's own color, size and typeface at construction, and an
 * explicit textStyle. A change to either layer reapplies both through setStyleConfig. Every
 * TextView operation is skipped when textView is null, and clear resets both the text view and the
 * statusbar.
 */
package com.welrolix.convesationui.views

import android.graphics.drawable.Drawable
import android.text.method.MovementMethod
import android.view.ViewGroup
import android.widget.TextView

import com.welrolix.convesationui.structure.ElementContentAdapter
import com.welrolix.convesationui.structure.StatusbarAdapter
import com.welrolix.convesationui.structure.setStyleConfig
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.nanoengine.model.configuration.TimestampStyle

/**
 * An implementation of ElementContentAdapter using a TextView with styling and a StatusbarAdapter for statusbar.
 */
class BottomedStatusbarElementAdapter internal constructor(
        var textView: TextView?, private val statusbarAdapter: StatusbarAdapter) : ElementContentAdapter {

    /**
     * Assigning this restyles the TextView at once, together with defaultTextStyle.
     */
    var textStyle: StyleConfig = StyleConfig.empty()
        set(value) {
            field = value
            setChatTextStyle()
        }

    /**
     * Must stay declared above init: Kotlin runs initializers in order, so a later declaration
     * would reset the value that init stores here back to empty.
     */
    private var defaultTextStyle = StyleConfig.empty()

    override var text: CharSequence?
        get() = textView?.text
        set(text) {
            // The selectable flag is applied on each text assignment, so changing
            // adaptSelectableText takes effect only with the next text.
            textView?.let {
                it.setTextIsSelectable(adaptSelectableText)
                it.setText(text, TextView.BufferType.SPANNABLE)
            }
        }

    override var adaptSelectableText = true

    override var textBackground: Drawable?
        get() = textView?.background
        set(background) {
            textView?.background = background
        }

    override fun getTime() = statusbarAdapter.getTime()

    override fun setTime(time: Long) = statusbarAdapter.setTime(time)

    init {
        // textSize is a float in pixels and toInt truncates it, so 14.7 becomes 14; with a null
        // textView every field of this style is null.
        setDefaultTextStyle(StyleConfig(color = textView?.currentTextColor, size = textView?.textSize?.toInt(), font = textView?.typeface))
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        textView?.setPadding(left, top, right, bottom)
    }

    override fun setMargins(left: Int, top: Int, right: Int, bottom: Int) {
        (textView?.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(left, top, right, bottom)
    }

    override fun setStatusMargins(left: Int, top: Int, right: Int, bottom: Int) {
        statusbarAdapter.setStatusMargins(left, top, right, bottom)
    }

    private fun setDefaultTextStyle(defaultTextStyle: StyleConfig) {
        this.defaultTextStyle = defaultTextStyle
        setChatTextStyle()
    }

    override fun setDefaultTimestampStyle(defaultTimestampStyle: TimestampStyle) {
        statusbarAdapter.setDefaultTimestampStyle(defaultTimestampStyle)
    }

    override fun setStatusTextStyle(textStyle: StyleConfig) {
        statusbarAdapter.setStatusTextStyle(textStyle)
    }

    override fun setTimestampStyle(timestampStyle: TimestampStyle) {
        statusbarAdapter.setTimestampStyle(timestampStyle)
    }

    override fun enableTimestamp(enable: Boolean) {
        statusbarAdapter.enableTimestamp(enable)
    }

    override fun enableStatus(enable: Boolean) {
        statusbarAdapter.enableStatus(enable)
    }

    override fun enableStatusbar(enable: Boolean) {
        statusbarAdapter.enableStatusbar(enable)
    }

    /**
     * Additional specific configurations for the status elements [StatusIconConfig].
     *
     * <p>
     * @param statusIcon the configurations for the status elements.
     */
    override fun setStatusIconConfig(statusIcon: StatusIconConfig?) {
        statusbarAdapter.setStatusIconConfig(statusIcon)
    }

    private fun setChatTextStyle() {
        // Both layers are passed on every call, so a change to either style refreshes the whole
        // look.
        textView?.let { textView -> textView.setStyleConfig(textStyle, defaultTextStyle) }
    }

    override fun setLinkTextColor(color: Int) {
        textView?.setLinkTextColor(color)
    }

    override fun setTextAlignment(alignment: Int) {
        // Sets gravity rather than View.textAlignment, so alignment is expected as a Gravity
        // value.
        textView?.gravity = alignment
    }

    override fun setStyle(textStyle: StyleConfig, timestampStyle: TimestampStyle) {
        statusbarAdapter.setTimestampStyle(timestampStyle)
        // An empty style is ignored and the previous textStyle stays, while the timestamp style is
        // forwarded in every case.
        textStyle.takeUnless { it.isEmpty() }?.let { this.textStyle = it }
    }

    override fun setDefaultStyle(defaultTextStyle: StyleConfig, defaultTimestampStyle: TimestampStyle) {
        statusbarAdapter.setDefaultTimestampStyle(defaultTimestampStyle)
        // An empty default is ignored, which keeps the style captured from the TextView at
        // construction.
        defaultTextStyle.takeUnless { it.isEmpty() }?.let { setDefaultTextStyle(it) }
    }

    override fun setMovementMethod(movement: MovementMethod?) {
        this.textView?.movementMethod = movement
    }

    override fun setStatus(status: Int, statusText: String?) {
        statusbarAdapter.setStatus(status, statusText)
    }

    override fun setStatusbarAlignment(alignment: Int) {
        statusbarAdapter.setStatusbarAlignment(alignment)
    }

    override fun setStatusIconConfig(statusIconStyle: Int) {
        statusbarAdapter.setStatusIconConfig(statusIconStyle)
    }

    override fun clear() {

        // Empties the text, turns selection off and drops the movement method, then forces a new
        // measure pass; textStyle, background and padding are kept.
        textView?.apply {
            text = ""
            setTextIsSelectable(false)
            movementMethod = null
            forceLayout()
            requestLayout()
        }

        statusbarAdapter.clear()
    }

}
