/*
 * Shows a form heading as a text view that is inflated into this layout on attach and styled from
 * the optional FormConfiguration's main text style, with a star for a required field. Set
 * formConfiguration before the view is attached and isRequired before setText, because each is
 * read only at that moment. setText and setError use binding, so they work only after the view has
 * been attached.
 */
package com.welrolix.convesationui.bold.ui.boldFormComponents

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.welrolix.convesationui.bold.ui.FormConfiguration
import com.welrolix.convesationui.databinding.FormHeaderCmpBinding

internal class HeaderView : LinearLayout {
    lateinit var binding : FormHeaderCmpBinding

    var formConfiguration : FormConfiguration? = null
    var isRequired : Boolean = false // required Mark toggle

    /**
     * When no layout params are set yet, the view defaults to full width and content height.
     */
    constructor(context: Context) : super(context){
        if (layoutParams == null) {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun getBackground(): Drawable? = binding.bcFormAdditionalHeading.background

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding = FormHeaderCmpBinding.inflate(LayoutInflater.from(context), this)

        binding.bcFormAdditionalHeading.apply {
            // Styling is applied only when a configuration was set before attach, and any style
            // property left null keeps the layout's value.
            formConfiguration?.fieldMainTextStyle?.let { style ->
                style.color?.let { setTextColor(it.toInt()) }
                style.font?.let { typeface = it }
                style.size?.let { setTextSize(it.toInt().toFloat()) }
            }
            invalidate()
        }
    }


    fun setError(errorText : String){
        binding.bcFormAdditionalHeading.error = errorText
    }

    /**
     * Delegates to the String overload, so the required star is added there.
     */
    fun setText(titleText : Editable){
        setText(titleText.toString())
    }

    fun setText(titleText : String){
        // With isRequired true, "Address" is shown as "* Address".
        binding.bcFormAdditionalHeading.text = if (isRequired) "* $titleText" else titleText
    }
}
