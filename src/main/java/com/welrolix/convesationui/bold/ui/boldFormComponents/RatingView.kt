/*
 * Presents a form field as a title beside a rating bar, and reports and checks the chosen value
 * for the form. Touching the row requests focus, and gaining focus hides the soft keyboard, so
 * moving from a text input to the rating closes the keyboard. The title and styling come from the
 * FormField and FormConfiguration once the binding exists on attach. getData returns the
 * whole-star rating as text, so 3.7 becomes "3", or null when an optional field is left at zero.
 * validate rejects a required field that has zero stars.
 */
package com.welrolix.convesationui.bold.ui.boldFormComponents

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.garrilio.cache.key.FormField
import com.welrolix.convesationui.R
import com.welrolix.convesationui.bold.ui.FormConfiguration
import com.welrolix.convesationui.databinding.FormRatingCmpBinding
import com.welrolix.sdkcore.utils.hideKeyboard

/**
 * A Form field that presents a rating view
 * */
internal class RatingView(context: Context, formField : FormField, formConfiguration: FormConfiguration?) : BaseFormComponent<FormRatingCmpBinding>(context, formField, formConfiguration) {
    /**
     * Called from the base onAttachedToWindow, and inflates the rating layout into this view.
     */
    override fun getViewBinding(): FormRatingCmpBinding =  FormRatingCmpBinding.inflate(LayoutInflater.from(context), this)

    private val myFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            context.hideKeyboard(this)
        }
    }

    init {
        if (layoutParams == null) {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        id = R.id.rating_field

        orientation= HORIZONTAL
        // Focusable in touch mode so that the touch listener's requestFocus can succeed and fire
        // the focus listener.
        isFocusable = true
        isFocusableInTouchMode = true
        gravity = Gravity.CENTER_VERTICAL // gravity=16

        setOnTouchListener(object: OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Returning false leaves the event unconsumed, so normal touch handling continues.
                requestFocus()
                return false
            }
        })
    }

    /**
     * apply the FormConfiguration to the title and the rating bar
     * */
    private fun applyConfiguration(){
        // title container
        binding.bcFormRatingTitle.run {
            // The title is filled only while it is empty, so text that is already set is kept when
            // the view is attached again. A null or empty label leaves the title blank.
            if (text.isEmpty()){
                formField.label?.takeIf { it.isNotEmpty() }?.let { text = it }

                gravity = Gravity.CENTER_VERTICAL // gravity=16
            }
        }
        binding.bcFormRating.apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.END or Gravity.CENTER_VERTICAL // gravity=8388629
            }

        }

        formConfiguration?.let {
            background = it.ratingFieldBackground

            it.fieldMainTextStyle.size?.let { size ->
                binding.bcFormRatingTitle.textSize = size.toInt().toFloat()
            }
            it.fieldMainTextStyle.color?.let{ color ->
                binding.bcFormRatingTitle.setTextColor(color.toInt())
            }
            it.fieldMainTextStyle.font?.let{ font ->
                binding.bcFormRatingTitle.typeface = font
            }

        }

    }

    /**
     * Get the rating value
     * */
    override fun getData(): String? = binding.bcFormRating.rating.toInt().takeIf { formField.isRequired || it > 0 }?.toString()

    /**
     * super runs first because it creates binding, which applyConfiguration reads.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyConfiguration()

        super.setOnFocusChangeListener(myFocusChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        super.setOnFocusChangeListener(null)

        setOnTouchListener(null)
    }

    /**
     * errorType is not used, and the title always shows requiredText.
     */
    override fun onError(errorType: String) {
        binding.bcFormRatingTitle.error = requiredText
    }

    override fun validate(): Boolean {
        // A rating of 0.0 on a required field fails and marks the title. Any other case passes,
        // including zero on an optional field.
        return if (formField.isRequired && binding.bcFormRating.rating == 0f) {
            onError("requiredField")
            false
        } else true
    }
}
