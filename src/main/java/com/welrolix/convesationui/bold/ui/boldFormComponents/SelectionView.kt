/*
 * A form field shown as a spinner whose first row is the field label and whose later rows are the
 * field's options; the chosen row's option value is the field's data. When the view is attached,
 * it sets up the label, the adapter and the first selection, using the field's selected value or
 * else its default option, and then listens for spinner changes. Gaining focus opens the dropdown.
 * A new selection goes to the selection listener together with the previous option, and the
 * verification callback either records the value in the field or, when it reports an error, moves
 * the spinner back to the previous row.
 */
package com.welrolix.convesationui.bold.ui.boldFormComponents

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import com.garrilio.cache.key.ChatOption
import com.garrilio.cache.key.FormField
import com.welrolix.convesationui.R
import com.welrolix.convesationui.bold.ui.FormConfiguration
import com.welrolix.convesationui.bold.ui.SelectionListener
import com.welrolix.convesationui.bold.ui.SelectionSpec
import com.welrolix.convesationui.databinding.FormSelectCmpBinding
import com.welrolix.sdkcore.utils.hideKeyboard

internal class SelectionView(context: Context, formField: FormField, formConfiguration: FormConfiguration?) :
    BaseFormComponent<FormSelectCmpBinding>(context, formField, formConfiguration) {

    var selectionChangeListener: SelectionListener? = null
    var options: List<ChatOption>?=null

    /**
     * Holds a spinner row, not an option index, so row 0 is the label row and means nothing is
     * chosen; row 3 maps to option index 2.
     */
    private var selectedPosition: Int = 0

    companion object {
        // The spinner's first row holds the label, so option rows are shifted by one.
        const val OptionsDeltaPosition = 1
    }

    init {
        // Default layout parameters and margins are set only when the caller supplied none.
        if (layoutParams == null) {
            val layoutParams: LayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            val pad = context.resources.getDimensionPixelSize(R.dimen.form_selection_cmp_padding)
            layoutParams.setMargins(0, 0, pad, pad)
            this.layoutParams = layoutParams
        }
        this.id = R.id.selection_field
        orientation = VERTICAL
        isFocusable = true
        isFocusableInTouchMode = true
    }

    override fun getData(): String? {
        return data()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The focus listener is set here and cleared in onDetachedFromWindow, so it is only active
        // while the view is attached.
        super.setOnFocusChangeListener(myFocusChangeListener)
        initSpinner()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        super.setOnFocusChangeListener(null)
        binding.bcFormSelectSpinner.onItemSelectedListener = null
    }

    override fun setNextFocusDownId(nextFocusDownId: Int) {
        super.setNextFocusDownId(nextFocusDownId)
        binding.bcFormSelectSpinner.nextFocusDownId = nextFocusDownId
    }

    override fun setNextFocusForwardId(nextFocusForwardId: Int) {
        super.setNextFocusForwardId(nextFocusForwardId)
        binding.bcFormSelectSpinner.nextFocusForwardId = nextFocusForwardId
    }

    override fun validate(): Boolean {
        // A field that is not required is always valid; a required field needs a non-empty value,
        // and the label row gives a null value.
        isValid = !formField.isRequired || data()?.isNotEmpty() == true
        if (isValid) {
            binding.selectionErrorTextView.visibility = View.GONE
        } else {
            onError("requiredField")
        }
        return isValid
    }

    override fun onError(errorType: String) {
        binding.selectionErrorTextView.apply {
            // The key "requiredField" is shown as requiredText, and any other error string is
            // shown as it is.
            text = if (errorType == "requiredField") requiredText else errorType
            visibility = View.VISIBLE
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            // When the window regains focus, the keyboard is hidden and this component gives up
            // focus.
            context.hideKeyboard(this)
            clearFocus()
        }
    }

    private fun data(): String?{
        // getOrNull turns the label row (index -1) and the rollback marker -1 (index -2) into a
        // null value instead of throwing.
        return options?.getOrNull(selectedPosition - OptionsDeltaPosition)?.value
    }

    private fun initSelectionLabelView(label: String) {
        // With an empty label the label view keeps its text and style.
        binding.bcFormSelectionLabel.takeIf { label.isNotEmpty() }?.let { labelTextView ->
            labelTextView.text = label

            formConfiguration?.fieldMainTextStyle?.let { mainStyle ->
                mainStyle.size?.apply {
                    // The size goes through toInt, so any fractional part is dropped.
                    labelTextView.textSize = toInt().toFloat()
                }
                mainStyle.font?.apply {
                    labelTextView.typeface = this
                }
                mainStyle.color?.apply {
                    labelTextView.setTextColor(toInt())
                }
            }
        }
    }

    private val myFocusChangeListener = object : OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                // Gaining focus opens the dropdown by simulating a click on the spinner.
                binding.bcFormSelectSpinner.performClick()
            }
        }
    }

    private fun initSpinner() {
        val label = getFieldLabel()
        initSelectionLabelView(label)

        binding.bcFormSelectSpinner.apply {

            onFocusChangeListener = myFocusChangeListener

            options = formField.options
            // With no options the method returns before the popup background, the adapter and the
            // item listener are set, so the spinner stays empty and inert.
            options ?: return

            formConfiguration?.selectionDropdownBackground?.apply {
                setPopupBackgroundDrawable(this)
            }

            adapter = SelectAdapter(formField, label, formConfiguration, context)

            // A matching selected value takes priority over the default option. With options [a,
            // b, c] and selected value "b", the index is 1, which is spinner row 2.
            val position: Int? =
                formField.selectedValue?.let { value ->
                    formField.options.indexOfFirst { it.value == value }.takeIf { it > -1 }
                } ?: formField.defaultOption?.let { option ->
                    formField.options.indexOf(option).takeIf { it > -1 }
                }

            position?.let {
                setSelection(it + OptionsDeltaPosition)
            }

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, optionsPosition: Int, p3: Long) {
                    val i = optionsPosition - OptionsDeltaPosition
                    val prevPosition = selectedPosition

                    // The old row was saved just before this line so it can be reported as the
                    // previous option and restored if verification fails.
                    selectedPosition = optionsPosition

                    if (optionsPosition > 0) {
                        binding.bcFormSelectionLabel.visibility = View.VISIBLE
                        val current = formField.options[i]
                        // The listener is only told about a row whose value differs from the
                        // field's recorded selection, so reselecting the recorded value sends
                        // nothing.
                        if (formField.selectedValue != current.value) {
                            notifySelection(current, prevPosition)
                        }
                    } else {
                        binding.bcFormSelectionLabel.visibility = View.GONE
                    }
                    binding.selectionErrorTextView.visibility = View.GONE
                    this@SelectionView.clearFocus()
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }

            }
        }
    }

    private fun notifySelection(current: ChatOption, prevPosition: Int) {

        val prev: ChatOption? =
            if (prevPosition > 0) {
                // The previous row is a spinner row, so one is subtracted to get the option index;
                // the label row and the -1 marker both give no previous option.
                formField.options[prevPosition - OptionsDeltaPosition]
            } else {
                null
            }
        selectionChangeListener?.onSelectedOption(
            SelectionSpec(
                fieldKey = formField.key,
                selectedOption = current,
                prevOption = prev,
                onVerified = { success, error ->
                    if (success) {
                        // Recording the value here means a later reselection of this option does
                        // not notify again.
                        formField.selectOption(current.value)
                    } else if (error != null) {
                        // selectedPosition is set to -1 until the spinner's item callback for the
                        // restored row stores that row again.
                        selectedPosition = -1
                        binding.bcFormSelectSpinner.setSelection(prevPosition)
                    }
                }
            )
        )
    }

    /**
     * The layout is inflated with this component as its parent, so its views are attached directly
     * to it.
     */
    override fun getViewBinding(): FormSelectCmpBinding = FormSelectCmpBinding.inflate(LayoutInflater.from(context), this)

}
