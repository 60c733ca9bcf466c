/*
 * Shows the feedback options as text with a visible label. At construction, XML attributes supply
 * a typeface, text size and color. setOptions clears the row and gives each option its text,
 * default color, tag and click handler. When an answer is chosen, the selected option's text turns
 * white.
 */
package com.welrolix.convesationui.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.welrolix.convesationui.R
import com.welrolix.convesationui.structure.feedback.FeedbackOption
import com.welrolix.convesationui.structure.setStyleConfig
import com.welrolix.nanoengine.model.configuration.StyleConfig

class FeedbackTextualView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FeedbackBaseView(context, attrs, defStyleAttr) {

    init {
        binding.fbLabel.visibility = View.VISIBLE
        // Attributes are read only when the view is built from XML.
        attrs?.apply {
            applyAttributes(context,this)
        }

    }

    override fun onSelected(type: String) {
        super.onSelected(type)
        // setOptions sets the default incoming text color again, undoing this white.
        getOptionView(type)?.setTextColor(Color.WHITE)
    }

    fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.FeedbackBaseView, 0, 0)
        try {
            var typeface : Typeface? = null
            attributes?.apply {
                getString(R.styleable.FeedbackBaseView_android_typeface)?.let {
                    // The attribute value is a file name looked up under the fonts folder in the
                    // app assets.
                    typeface = Typeface.createFromAsset(this@FeedbackTextualView.context.assets, "fonts/$it")
                }
                // When an attribute is missing, these default numbers are passed into StyleConfig
                // unchanged.
                val textSize = getInt(R.styleable.FeedbackBaseView_android_textSize, -1)
                val textColor = getInt(R.styleable.FeedbackBaseView_android_textColor, -666)
                // Only the yes option receives this style.
                binding.fbYes.setStyleConfig(StyleConfig(textSize, textColor, typeface))
            }
        } catch (e: Exception) {
            // attribute failures are ignored, the default style is kept
        } finally {
            // Recycled in finally, so the typed array is released even when reading fails.
            attributes?.recycle()
        }
    }

    override fun setLabel(label: String) {
        binding.fbLabel.text = label
    }

    override fun setOptions(feedbackOption: List<Pair<String, FeedbackOption>>) {
        clear()

        feedbackOption.forEach {
            val type = it.first
            val option = it.second
            getOptionView(type)?.apply {
                setBackgroundResource(if (type=="positive") R.drawable.fb_pos_text_back_selector else R.drawable.fb_neg_text_back_selector)
                setTextColor(ContextCompat.getColor(context, R.color.incoming_text))

                text = option.text
                // A null or empty label falls back to the yes or no string resource for
                // accessibility.
                contentDescription = (text?.let { if(it.isEmpty()) null else it } ?: run { if (type == "positive") context.getString(R.string.feedback_yes_cd) else context.getString(R.string.feedback_no_cd)})
                tag = option
                setOnClickListener(clickListener)
            }
        }

    }

}
