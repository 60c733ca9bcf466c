/*
 * Shows a message timestamp and a delivery status side by side in a RelativeLayout, driven by
 * callers through the StatusbarAdapter setters. Two timestamp styles are kept: a default captured
 * at init from the inflated timestamp view, and an optional override; setTime prefers the
 * override's pattern, and both styles are passed to setStyleConfig together. The text is formatted
 * only inside setTime, so a later style change does not reformat the shown time. Alignment decides
 * which child sits to the right of the other and which margin setStatusMargins writes.
 */
package com.welrolix.convesationui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.MarginLayoutParamsCompat
import com.welrolix.convesationui.databinding.StatusbarViewBinding
import com.welrolix.convesationui.structure.StatusbarAdapter
import com.welrolix.convesationui.structure.setStyleConfig
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.nanoengine.model.configuration.TimestampStyle
import com.welrolix.sdkcore.utils.LayoutParamsUtils
import com.welrolix.sdkcore.utils.formatDate

class BottomStatusbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), StatusbarAdapter {

    var binding: StatusbarViewBinding

    private var time = 0L
    private var timestampStyle: TimestampStyle = TimestampStyle.empty()

    private var defaultTimestampStyle: TimestampStyle = TimestampStyle.empty()

    init {

        // A newly constructed view usually has no layout params, so wrap-content is set before the
        // children are inflated into it.
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Inflates with this view as parent, so the layout's children become children of this
        // RelativeLayout.
        binding = StatusbarViewBinding.inflate(LayoutInflater.from(context), this)
        // Captures the timestamp view's inflated size, color and typeface before any override
        // applies, with HH:mm as the fallback pattern.
        defaultTimestampStyle(TimestampStyle("HH:mm", binding.statusbarTimestamp.textSize.toInt(), binding.statusbarTimestamp.currentTextColor, binding.statusbarTimestamp.typeface))

        // alignment is still null here, so the else branch runs and the timestamp is placed right
        // of the status.
        updateStatusAlignment()
    }

    override fun setTime(value: Long) {
        this.time = value
        // The override pattern wins, then the default; if both are null the raw Long is shown as
        // text.
        val timePattern = timestampStyle.timePattern ?: defaultTimestampStyle.timePattern
        val pattern = timePattern?.run {
            value.formatDate(this)
        } ?: value.toString()
        binding.statusbarTimestamp.text = pattern
    }

    override fun getTime() = time

    override fun setDefaultTimestampStyle(defaultTimestampStyle: TimestampStyle) {
        (defaultTimestampStyle.takeIf { !it.isEmpty() })?.run {
            defaultTimestampStyle(this)
        }
    }

    override fun setTimestampStyle(timestampStyle: TimestampStyle) {
        (timestampStyle.takeIf { !it.isEmpty() })?.run {
            timestampStyle(this)
        }
    }

    private fun defaultTimestampStyle(value: TimestampStyle) {
        this.defaultTimestampStyle = value
        setTimestampStyle()
    }

    private fun timestampStyle(value: TimestampStyle) {
        this.timestampStyle = value
        setTimestampStyle()
        // The status view also receives the timestamp override, paired with the default.
        binding.statusbarStatus.setStyleConfig(value, defaultTimestampStyle)
    }

    private fun setTimestampStyle() {
        binding.statusbarTimestamp.setStyleConfig(timestampStyle, defaultTimestampStyle)
    }

    private var alignment: Int? = null

    override fun setStatusbarAlignment(alignment: Int) {
        setAlignment(alignment)
    }

    private fun setAlignment(value: Int?) {
        // Relayout happens only for a non-null value that differs from the stored one, e.g.
        // setting END twice lays out once.
        val update = alignment != value
        alignment = value
        if (value != null && update) {
            updateStatusAlignment()
        }
    }

    // Places the status to the right of the timestamp for END alignment, otherwise the timestamp to the right of the status
    private fun updateStatusAlignment() {
        // Each branch first removes RIGHT_OF from the view that becomes the anchor, so the two
        // children never both depend on each other, which RelativeLayout rejects as circular.
        binding.statusbarStatus.apply {
            (layoutParams as LayoutParams).also {
                val tsFrame = binding.statusbarTimestamp.layoutParams as LayoutParams
                if (alignment == Gravity.END) {
                    LayoutParamsUtils.removeRuleCompat(tsFrame, RIGHT_OF)
                    it.addRule(RIGHT_OF, binding.statusbarTimestamp.id)
                } else {
                    LayoutParamsUtils.removeRuleCompat(it, RIGHT_OF)
                    tsFrame.addRule(RIGHT_OF, id)
                }
            }
            requestLayout()
        }
    }

    override fun setStatus(status: Int, statusText: String?) {
        binding.statusbarStatus.setStatus(status, statusText)
    }

    override fun setStatusIconConfig(statusIconStyle: Int) {
        binding.statusbarStatus.setStatusIconConfig(statusIconStyle)
    }

    override fun setStatusIconConfig(statusIcon: StatusIconConfig?) {
        if (statusIcon == null){
            // A null icon zeroes the status margins before clearing the status view.
            setStatusMargins(0, 0, 0, 0)
            binding.statusbarStatus.clear()
        } else {
            binding.statusbarStatus.setStatusIconConfig(statusIcon)
        }

    }

    override fun setStatusMargins(left: Int, top: Int, right: Int, bottom: Int) {
        // Applies only one side: start margin for END alignment, end margin otherwise; top and
        // bottom are not used. The return exits setStatusMargins itself when the params are not
        // RelativeLayout params, and no requestLayout is issued.
        binding.statusbarStatus.layoutParams
                .run {
                    if (this !is LayoutParams){
                        return
                    }

                    when (alignment) {
                        Gravity.END -> {
                            MarginLayoutParamsCompat.setMarginStart(this, left)
                        }
                        else -> {
                            MarginLayoutParamsCompat.setMarginEnd(this, right)
                        }
                    }
                }
    }

    override fun setStatusTextStyle(textStyle: StyleConfig) {
        binding.statusbarStatus.setStyleConfig(textStyle, defaultTimestampStyle)
    }

    override fun enableStatus(enable: Boolean) {
        binding.statusbarStatus.visibility = if (enable) VISIBLE else GONE
    }

    override fun enableTimestamp(enable: Boolean) {
        binding.statusbarTimestamp.visibility = if (enable) VISIBLE else GONE
    }

    override fun enableStatusbar(enable: Boolean) {
        // Hides the whole bar, leaving each child's own visibility flag as it was.
        visibility = if (enable) VISIBLE else GONE
    }

    override fun clear() {
        // Only the status view is cleared; the timestamp text and stored time remain.
        binding.statusbarStatus.clear()
    }
}
