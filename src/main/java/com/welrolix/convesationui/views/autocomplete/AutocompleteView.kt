/*
 * Wraps the inflated autocomplete text field in a FrameLayout and forwards configuration, text and
 * dropdown control to it. The view's UI config and listener are pushed into the inner field
 * whenever they are set. A provider installed through setAutocomplete turns dropdown open, dismiss
 * and pick events into background swaps on the optional back image and into calls to the outer
 * listener. Styling from uiConfig applies padding to the input container and margins to this
 * view's own layout params.
 */
package com.welrolix.convesationui.views.autocomplete

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.ViewCompat

import com.welrolix.convesationui.R
import com.welrolix.convesationui.databinding.AutocompleteViewBinding
import com.welrolix.convesationui.structure.providers.AutocompleteProvider
import com.welrolix.sdkcore.utils.findOptionalViewIncSelf

open class AutocompleteView @JvmOverloads
        constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
        ) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding : AutocompleteViewBinding

    private var imageBack: ImageView? = null

    protected fun setBinding(binding: AutocompleteViewBinding) {
        this.binding = binding
    }

    protected fun getBinding() = binding

    // The initializer assigns the field directly without running this setter, so it runs safely
    // before binding is set in init. Each later assignment pushes the config into the inner field
    // and restyles through updateUI, and both steps need binding to be ready.
    open var uiConfig: AutocompleteViewUIConfig = AutocompleteViewUIConfig(context)
        set(value) {
            field = value
            binding.bAutocomplete.uiConfig = uiConfig
            updateUI()
        }

    // Also serves as the inner field's error listener, since AutocompleteListener extends
    // ErrorListener; selections reach it only through the dropdown listener built in
    // setAutocomplete.
    open var listener : AutocompleteListener? = null
        set(value) {
            field = value
            binding.bAutocomplete.errorListener = field
        }

    init {

        // Attaches the inflated layout directly to this view as its parent.
        binding  = AutocompleteViewBinding.inflate(LayoutInflater.from(context), this)

        // Defaults to full width and wrapped height; these LinearLayout params are
        // MarginLayoutParams, which the cast in updateUI relies on.
        if (layoutParams == null)
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The dropdown is anchored to the back image when present, otherwise to its resource id
        imageBack =
            R.id.back_image.let { resourceId ->

                findOptionalViewIncSelf<ImageView>(resourceId)
                    ?.also {
                        // The found image gets a freshly generated id, and that new id becomes the
                        // dropdown anchor.
                        it.id = ViewCompat.generateViewId()
                    }
                    .also { binding.bAutocomplete.setDropDownAnchor(it?.id ?: resourceId) }
            }
    }

    internal fun getFocused() {
        binding.bAutocomplete.requestFocus()
    }

    val text: CharSequence get() = binding.bAutocomplete.text

    val isPopupShowing get() = binding.bAutocomplete.isPopupShowing

    internal fun dismissDropdown() {
        binding.bAutocomplete.dismissDropDown()
    }

    open fun clear() {
        binding.bAutocomplete.clear()
    }

    // Reads the text length only when it runs, so the cursor lands at the end of whatever text is
    // present at that moment.
    val runnable: Runnable = Runnable { binding.bAutocomplete.setSelection(text.length) }

    private fun applyText(value: CharSequence) {
        with(binding.bAutocomplete) {
            // Dropping any pending cursor move first means rapid calls leave only one queued, and
            // it runs about 10 ms after the last setText.
            removeCallbacks(runnable)
            setText(value)
            postDelayed(runnable, 10)
        }
    }

    fun setText(value: CharSequence) = applyText(value)

    fun setTextOnly(text: CharSequence) = binding.bAutocomplete.setTextOnly(text)

    fun setAutocomplete(autocompleteProvider: AutocompleteProvider?) {

        binding.bAutocomplete.run {
            aProvider = autocompleteProvider
            // A null provider also clears the dropdown listener, so no background swaps or
            // selection callbacks happen afterwards.
            listener = (autocompleteProvider?.let {
                object : CustomedAutocompleteTextView.DropdownListener {
                    override fun onOpen(upperDropdown: Boolean?) {
                        updateOpenBack(upperDropdown)
                    }

                    override fun onDismiss() {
                        updateCloseBack()
                    }

                    override fun onSelection(selected: Spannable) {
                        this@AutocompleteView.listener?.onSelection(selected)
                    }
                }
            })
        }
    }

    // Same effect as clear: both delegate to the inner field's clear.
    fun removeAutocomplete() {
        binding.bAutocomplete.clear()
    }

    var autocompleteEnabled: Boolean
        get() = binding.bAutocomplete.autocompleteEnabled
        set(value) { binding.bAutocomplete.autocompleteEnabled = value }

    override fun onDetachedFromWindow() {
        // Resets the back image to its no-popup background before detaching, so it does not keep
        // an open-dropdown look.
        updateCloseBack()
        super.onDetachedFromWindow()
    }

    private fun updateCloseBack() {
        imageBack?.apply {
            setImageDrawable(uiConfig.noPopupBackground)
        }
    }

    private fun updateOpenBack(upperDropdown: Boolean?) {

        imageBack?.apply {
            // A true flag picks the below-popup drawable; false or null picks the above-popup one.
            setImageDrawable(if (upperDropdown == true) uiConfig.belowPopupBackground
                else uiConfig.abovePopupBackground)
        }
    }

    open protected fun updateUI() {
        updateCloseBack()
        uiConfig.padding.apply {

            // Arrays of any other length are ignored; for example, [0, 0, 24, 0] pads only the
            // right side by 24 pixels.
            if (this.size == 4)  {
                binding.inputViews.setPadding(this[0], this[1], this[2], this[3])
            }
        }
        uiConfig.margin.apply {
            // Requires this view's layout params to be MarginLayoutParams, as set in init when
            // none existed, or the cast throws.
            if (this.size == 4)  {
                (this@AutocompleteView.layoutParams as ViewGroup.MarginLayoutParams)
                    .setMargins(this[0], this[1], this[2], this[3])
            }
        }
        binding.bAutocomplete.uiConfig = uiConfig
    }
}
