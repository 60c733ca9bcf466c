/*
 * Text form field that wraps an inner text field and optional description heading, and validates
 * the value it holds. The base component supplies the binding, the field model, the optional
 * configuration and the required-field message. On each attach it sets a focus listener and fills
 * hint, initial value, keyboard type and styling from the field model and configuration.
 * validate() checks the trimmed text against the required flag and the field type, and reports
 * failures through onError, which focuses the inner field and shows the message there.
 */
package com.welrolix.convesationui.bold.ui.boldFormComponents

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.garrilio.cache.key.FormField
import com.garrilio.cache.key.FormFieldType
import com.welrolix.convesationui.R
import com.welrolix.convesationui.bold.ui.FormConfiguration
import com.welrolix.convesationui.databinding.FormTextCmpBinding
import com.welrolix.sdkcore.utils.getStringResource
import com.welrolix.sdkcore.utils.isEmail
import com.welrolix.sdkcore.utils.isPhoneNumber

internal class TextInputView(
        context: Context,
        formField: FormField,
        formConfiguration: FormConfiguration?) :
    BaseFormComponent<FormTextCmpBinding>(context, formField, formConfiguration) {


    /**
     * Forwards focus from this container to the inner text field, so focus that lands on the
     * container moves to the input.
     */
    private val myFocusChangeListener = object : OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                binding.bcFormTextField.requestFocus()
            }
        }
    }

    /**
     * Focusable in both modes so the container can receive the focus that the listener then
     * forwards.
     */
    init {
        if (layoutParams == null) {
            // Full width, wrap-content height; values set by the caller are kept.
            layoutParams = LayoutParams(-1, -2)
        }
        id = R.id.text_input_field
        orientation = LinearLayout.VERTICAL
        isFocusable = true
        isFocusableInTouchMode = true
    }


    override fun getViewBinding(): FormTextCmpBinding {
            val binding = FormTextCmpBinding.inflate(LayoutInflater.from(context), this)
            return binding
        }

    private fun applyConfiguration() {
        if (this.layoutParams == null) {
            this.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Every style setting is optional; a null entry leaves the layout's default in place.
        formConfiguration?.run {

            fieldBackground?.apply { background = this }
            fieldHintStyleRes?.apply { binding.bcFormTextLayout.setHintTextAppearance(this.toInt()) }

            // Size, color and font apply to both the input text and the description heading.
            fieldMainTextStyle.run {
                size?.apply {
                    binding.bcFormTextField.textSize = this.toFloat()
                    binding.additionalHeading.textSize = this.toFloat()
                }

                color?.apply {
                    binding.bcFormTextField.setTextColor(this.toInt())
                    binding.additionalHeading.setTextColor(this.toInt())
                }

                font?.apply {
                    binding.bcFormTextField.typeface = this
                    binding.additionalHeading.typeface = this
                }
            }
        }
    }

    private fun data(): String {
        return binding.bcFormTextField.text.toString().trim()
    }

    private fun getFieldValidationError(): String {
        // Uses the field's own message when present, otherwise a resource chosen by whether the
        // field is a phone field.
        return formField.validationError
                ?: context.getStringResource(
                        if (formField.type == FormFieldType.Phone)
                            "R.string.api_phone_error"
                        else "R.string.api_validation_error").toString()
    }

    /**
     * Extracts the label and hint, initializes text value and calls [applyConfiguration].
     */
    private fun initializeLayout() {

        val textLayout = binding.bcFormTextLayout

        val value = formField.value
        // Runs on every attach, so a non-empty model value overwrites any text typed before a
        // detach and re-attach.
        if (!value.isNullOrEmpty() && textLayout.editText != null) {
            textLayout.editText?.setText(value)
        }

        textLayout.hint = getFieldLabel()

        binding.bcFormTextField.apply {
            // Multiline fields keep the layout's input type and line mode.
            if (!formField.isMultiline) {
                isSingleLine = true
                setKeyboardInputType()
            }
            background = ColorDrawable(Color.TRANSPARENT)
        }

        val description = formField.description
        if (!description.isNullOrEmpty()) {
            binding.additionalHeading.apply {
                text = description
                visibility = View.VISIBLE
            }
        }

        applyConfiguration()
    }

    /**
     * Sets keyboard input type according to [FormFieldType]. Called only for fields that are not multiline.
     */
    private fun setKeyboardInputType() {
        binding.bcFormTextField.inputType = when (formField.type) {
            FormFieldType.Email -> InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            FormFieldType.Phone -> InputType.TYPE_CLASS_PHONE
            else -> InputType.TYPE_CLASS_TEXT
        }
    }
    /**
     * Focus ids are read from and written to the inner text field, keeping keyboard navigation on
     * the input rather than the container.
     */
    override fun getNextFocusDownId(): Int = binding.bcFormTextField.nextFocusDownId

    override fun getNextFocusForwardId(): Int = binding.bcFormTextField.nextFocusForwardId

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Set here and cleared on detach, so the listener is active only while attached.
        onFocusChangeListener = myFocusChangeListener
        initializeLayout()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        super.setOnFocusChangeListener(null)
    }

    override fun onError(errorType: String) {
        binding.bcFormTextField.requestFocus()
        // Any error type other than "requiredField" shows the type-specific validation message.
        if (errorType == "requiredField") {
            binding.bcFormTextField.error = requiredText
        } else {
            binding.bcFormTextField.error = getFieldValidationError()
        }
    }

    /**
     * Adds options for the keyboards IME.
     * @param options Used in [TextView.setImeOptions]
     */
    fun setImeOptions(options: Int) {
        binding.bcFormTextField.imeOptions = options
    }

    override fun setNextFocusDownId(nextFocusDownId: Int) {
        super.setNextFocusDownId(nextFocusDownId)
        this.binding.bcFormTextField.nextFocusDownId = nextFocusDownId
    }

    override fun setNextFocusForwardId(nextFocusForwardId: Int) {
        super.setNextFocusForwardId(nextFocusForwardId)
        this.binding.bcFormTextField.nextFocusForwardId = nextFocusForwardId
    }

    override fun validate(): Boolean {
        val value = data()
        // A blank value returns before isValid is assigned, so isValid keeps its previous value on
        // this path.
        if (value.isBlank()) {
            if (formField.isRequired) {
                onError("requiredField")
                return false
            } else {
                return true
            }
        }
        // Only Email and Phone are format-checked; every other type passes once it is non-blank.
        val valid = when (formField.type) {
            FormFieldType.Email -> value.isEmail()
            FormFieldType.Phone -> value.isPhoneNumber()
            else -> true
        }
        isValid = valid
        if (!isValid) onError("generalError")
        return isValid
    }

    override fun getData(): String {
        return data()
    }
}
