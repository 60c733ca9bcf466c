/*
 * A horizontal feedback row with yes and no buttons taken from an inflated binding. setOptions
 * attaches the "positive" and "negative" options to those buttons, storing each option as the
 * button's tag. A click passes the tagged option to a weakly held listener, but only while the
 * view is enabled. setFeedback disables the row and hides the button that was not chosen, and
 * clear makes both buttons visible again and drops the listener.
 */
package com.welrolix.convesationui.structure.feedback

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.welrolix.convesationui.databinding.DummyFeedbackLayoutBinding
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.sdkcore.utils.dpToPx
import com.welrolix.sdkcore.utils.weakReference
import java.lang.ref.WeakReference

internal class FeedbackViewDummy @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), FeedbackUIAdapter {

    var binding : DummyFeedbackLayoutBinding
    /**
     * Held weakly so the view does not keep the listener alive.
     */
    var listener: WeakReference<FeedbackListener>? = null

    init {
        binding = DummyFeedbackLayoutBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        // Keeps any layout params already set; otherwise it fills the width and wraps the height.
        layoutParams = layoutParams ?: LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        orientation = HORIZONTAL
        (layoutParams as LayoutParams).apply {

            // Adds a 10dp top margin and aligns the row to the end.
            setMargins(0, 10.dpToPx(), 0, 0)
            gravity = Gravity.END
        }
        weightSum = 1f
        isFocusable = false
        isFocusableInTouchMode = false
        isClickable = true
    }

    override fun clear() {
        isEnabled = true
        binding.fbNo.visibility = View.VISIBLE
        binding.fbYes.visibility = View.VISIBLE

        // Removing the listener makes clicks do nothing until setListener is called again.
        listener?.clear()
    }

    /**
     * The row is disabled even when the value is neither "positive" nor "negative"; in that case
     * both buttons keep their current visibility.
     */
    override fun setFeedback(feedback: String) {
        isEnabled = false
        when (feedback) {
            "positive" -> {
                binding.fbNo.visibility = View.GONE
                binding.fbYes.visibility = View.VISIBLE
            }
            "negative" -> {
                binding.fbYes.visibility = View.GONE
                binding.fbNo.visibility = View.VISIBLE
            }
        }
    }

    override fun setLabel(label: String) {
        binding.fbLabel.text = label
    }

    /**
     * Keys other than "negative" and "positive" are ignored, and a button's text is set only if it
     * is a TextView. The option stored as the tag is what the click listener passes on.
     */
    override fun setOptions(feedbackOption: List<Pair<String, FeedbackOption>>) {

        isEnabled = true
        feedbackOption.forEach { (feedback, option) ->

            when (feedback) {
                "negative" -> binding.fbNo
                "positive" -> binding.fbYes
                else -> null
            }?.apply {
                this.let {
                    (it as? TextView)?.apply { text = option.text }
                    tag = option
                    visibility = View.VISIBLE
                    setOnClickListener(clickListener)
                }
            }
        }
    }

    /**
     * Clicks are ignored while the view is disabled, which lasts from setFeedback until setOptions
     * or clear enables it again.
     */
    private val clickListener: OnClickListener = OnClickListener { view ->

        if (isEnabled)
            (view?.tag as? FeedbackOption)?.apply {

                listener?.get()?.onFeedback(this)

            }
        else
            null
    }


    override fun setListener(listener: FeedbackListener) {
        this.listener = listener.weakReference()
    }

    /**
     * Style settings have no effect on this view.
     */
    override fun setStyleConfig(styleConfig: StyleConfig) {}
}
