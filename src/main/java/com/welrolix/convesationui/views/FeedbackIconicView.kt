/*
 * Shows the feedback options as icons. The label is kept invisible, so it still takes up space.
 * setOptions clears the row and then gives each known option a background, its icon, a click
 * handler and accessibility text.
 */
package com.welrolix.convesationui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.welrolix.convesationui.R
import com.welrolix.convesationui.structure.feedback.FeedbackOption
import com.welrolix.sdkcore.utils.dpToPx

class FeedbackIconicView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FeedbackBaseView(context, attrs, defStyleAttr) {

    init {
        binding.fbLabel.visibility = View.INVISIBLE
        (binding.fbYes.layoutParams as MarginLayoutParams).setMargins(0, 0, 10.dpToPx(), 0)
    }

    override fun setOptions(feedbackOption: List<Pair<String, FeedbackOption>>) {
        // Resets selection, visibility and the listener before the new options are applied.
        clear()

        feedbackOption.forEach {
            val type = it.first
            val option = it.second
            getOptionView(type)?.apply {
                setBackgroundResource(if (type=="positive") R.drawable.fb_pos_icon_back_selector else R.drawable.fb_neg_icon_back_selector)
                // Only options with a drawable get the tag and the click listener; without a
                // drawable the view stays unclickable.
                option.drawable?.let {
                    setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
                    tag = option
                    setOnClickListener(clickListener)
                }

                // Option text is used only as accessibility text; null or empty text falls back to
                // the yes or no string resource.
                contentDescription = (option.text?.let { if(it.isEmpty()) null else  it } ?: run { if (type == "positive") context.getString(R.string.feedback_yes_cd) else context.getString(R.string.feedback_no_cd)})
            }
        }

    }

    override fun setLabel(label: String) {}

}
