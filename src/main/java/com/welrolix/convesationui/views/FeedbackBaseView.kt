/*
 * Shows a yes/no feedback row whose two option views come from an inflated binding, and reports
 * taps to a weakly held listener. Subclasses fill the options in setOptions, which calls clear to
 * re-enable the row, restore margins and drop any selection. A tap reaches clickListener, which
 * forwards the FeedbackOption stored in the view's tag. setFeedback marks one answer and disables
 * the row, so taps are ignored until clear runs.
 */
package com.welrolix.convesationui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.welrolix.convesationui.databinding.InstantFeedbackLayoutBinding
import com.welrolix.convesationui.structure.feedback.FeedbackListener
import com.welrolix.convesationui.structure.feedback.FeedbackOption
import com.welrolix.convesationui.structure.feedback.FeedbackUIAdapter
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.sdkcore.utils.dpToPx
import com.welrolix.sdkcore.utils.weakReference
import java.lang.ref.WeakReference

open class FeedbackBaseView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FeedbackUIAdapter {

    lateinit var binding: InstantFeedbackLayoutBinding
    var optionsSpace: Int = 0
    /**
     * Held weakly so this view does not keep the listener alive; clear empties it, so setListener
     * has to run after any setOptions call.
     */
    var listener: WeakReference<FeedbackListener>? = null

    init {
        // The inflated layout is attached with this view as its parent.
        binding = InstantFeedbackLayoutBinding.inflate(LayoutInflater.from(context), this)

        optionsSpace = 5.dpToPx()
        // Default params are set only when none exist yet, so the gravity cast below always has
        // params to work on.
        layoutParams ?: run {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT)
        }

        orientation = HORIZONTAL
        (layoutParams as LayoutParams).gravity = Gravity.END
        weightSum = 1f
        isFocusable = true
        isFocusableInTouchMode = false
        isClickable = true
    }

    override fun clear() {
        isEnabled = true
        // This empties the referent, so taps send nothing until setListener is called again.
        this.listener?.clear()

        val unSelectedLP = binding.fbYes.layoutParams as MarginLayoutParams
        // Restores the right-hand gap that setFeedback removes for a positive answer.
        unSelectedLP.setMargins(0, 0, optionsSpace, 0)

        binding.fbYes.visibility = View.VISIBLE
        binding.fbNo.visibility = View.VISIBLE

        binding.fbYes.isSelected = false
        binding.fbNo.isSelected = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (layoutParams as? MarginLayoutParams)?.apply {
            // Runs on each attach and replaces whatever margins the parent set: 5dp on top and
            // 20dp on the right.
            setMargins(0, 5.dpToPx(), 20.dpToPx(), 0)
        }
    }

    override fun setStyleConfig(styleConfig: StyleConfig) {
    }

    override fun setListener(listener: FeedbackListener) {
        this.listener = listener.weakReference()
    }

    override fun setOptions(feedbackOption: List<Pair<String, FeedbackOption>>) {
        super.setOptions(feedbackOption)
    }

    override fun setLabel(label: String) {}

    override fun setFeedback(feedback: String) {
        onSelected(feedback)
        // Disabling the row makes clickListener drop any further taps on an answered row.
        isEnabled = false

        // Any value other than positive or negative leaves both options visible.
        when (feedback) {
            "positive" -> {
                binding.fbYes.visibility = View.VISIBLE

                val lp = binding.fbYes.layoutParams as MarginLayoutParams
                // The no option is gone, so the yes option needs no gap on its right.
                lp.setMargins(0, 0, 0, 0)
                binding.fbNo.visibility = View.GONE
            }
            "negative" -> {
                binding.fbNo.visibility = View.VISIBLE
                binding.fbYes.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    open fun onSelected(type: String) {

        // Any other type value leaves both options unselected.
        binding.fbYes.isSelected = type == "positive"
        binding.fbNo.isSelected = type == "negative"
    }

    val clickListener = View.OnClickListener {

        // Taps on an answered row are ignored.
        if (!isEnabled) return@OnClickListener

        (it?.tag as? FeedbackOption)?.let {
            listener?.get()?.onFeedback(it)
        }
    }

    /**
     * Maps the positive and negative keys to their option views; any other key gives null, and
     * callers skip it.
     */
    protected fun getOptionView(type: String): TextView? {
        return when (type) {
            "positive" -> binding.fbYes
            "negative" -> binding.fbNo
            else -> null
        }
    }
}
