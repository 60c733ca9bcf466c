/*
 * Builds one component view per form field into a given container, chains their focus order, and
 * later copies each component's data back into the form's fields. createFields must run first,
 * because saving, validation and setNextFocusForward all work on the container it stores. Each
 * view's tag holds its field's index in formData.fields, which ties the view back to its field.
 * Selection components report choices through one fixed forwarder that passes them to whichever
 * listener was last set, so that listener can change after the views exist.
 */
package com.welrolix.convesationui.bold.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.view.ViewCompat

import com.garrilio.chat.form.BaseForm
import com.garrilio.cache.key.FormField
import com.garrilio.cache.key.FormFieldType
import com.welrolix.convesationui.bold.ui.boldFormComponents.BaseFormComponent
import com.welrolix.convesationui.bold.ui.boldFormComponents.RatingView
import com.welrolix.convesationui.bold.ui.boldFormComponents.SelectionView
import com.welrolix.convesationui.bold.ui.boldFormComponents.TextInputView
import com.welrolix.convesationui.databinding.FormRatingCmpBinding
import com.welrolix.convesationui.databinding.FormSelectCmpBinding
import com.welrolix.convesationui.databinding.FormTextCmpBinding
import com.welrolix.sdkcore.utils.getChildren
import com.welrolix.sdkcore.utils.lazyVar

internal class FormFieldsAdapter(
        var formData:BaseForm,
        context: Context?
    ) {

    /**
     * Styling given to every component that createFields builds; with a null context,
     * FormConfiguration keeps its built-in defaults.
     */
    var frmConfiguration: FormConfiguration by lazyVar { FormConfiguration(context) }

    private var fieldsContainer: ViewGroup? = null
    /**
     * Recomputed on each read as the container's last child, so setNextFocusForward can point the
     * final component at an outside target.
     */
    private val lastView: View?
        get() = fieldsContainer?.getChildren()?.lastOrNull()

    private fun getRatingView(context: Context, formField: FormField, formConfiguration: FormConfiguration): BaseFormComponent<FormRatingCmpBinding> {
        return RatingView(context, formField, formConfiguration)
    }

    private fun getSelectionView(context: Context, formField: FormField, formConfiguration: FormConfiguration): BaseFormComponent<FormSelectCmpBinding> {
        // Every selection component gets the same forwarder, so a listener set later through
        // setOptionSelectionListener still receives its choices.
        return SelectionView(context, formField, formConfiguration).apply { selectionChangeListener = selectionListener }
    }

    private fun getTextInputView(context: Context, formField: FormField, formConfiguration: FormConfiguration): BaseFormComponent<FormTextCmpBinding> {
        return TextInputView(context, formField, formConfiguration)
    }

    fun createFields(context: Context, container: ViewGroup, nextFocusId: Int){

        fieldsContainer = container
        // This local shadows the property and holds the previously added component, so each new
        // one can be chained after it.
        var lastView: View? = null

        formData.fields?.forEachIndexed { index, formField ->

            formData.brandedStrings[formField.labelKey]?.let { formField.label = it }

            formData.brandedStrings[formField.placeholderKey]?.let { formField.placeholder = it }

            // Text, Email and Phone share the text input view, and Select and Radio share the
            // selection view. Any other type yields null, so no view is added, but its index is
            // still used up.
            when(formField.type) {
                FormFieldType.Text,FormFieldType.Email,FormFieldType.Phone -> getTextInputView(context,formField,  frmConfiguration)
                FormFieldType.Select,FormFieldType.Radio -> getSelectionView(context,formField, frmConfiguration)
                FormFieldType.Rating -> getRatingView(context,formField,  frmConfiguration)
                else -> null
            }
            ?.apply {
                getErrorMessage()?.let { this.requiredText = it }
                // A fresh id is needed so the previous component can name this one as its next
                // focus target.
                id = ViewCompat.generateViewId()
                // Read back by saveFilledValues as the index into formData.fields; for example, if
                // the field at index 1 is skipped, the next view gets tag 2.
                tag = index
                lastView?.nextFocusDownId = this.id
                lastView?.nextFocusForwardId = this.id
                (lastView as? TextInputView)?.setImeOptions(EditorInfo.IME_ACTION_NEXT)
                fieldsContainer?.let { fieldsContainer ->
                    val layoutParams = this.layoutParams
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                        params.topMargin = frmConfiguration.fieldsGap
                        this.setPadding(
                            frmConfiguration.fieldPadding,
                            frmConfiguration.fieldPadding,
                            frmConfiguration.fieldPadding,
                            frmConfiguration.fieldPadding
                        )
                    }
                    fieldsContainer.addView(this, layoutParams)
                }
                lastView = this
            }
        }

        setNextFocusForward(nextFocusId)
        fieldsContainer?.invalidate()
    }

    fun getErrorMessage(): String? = formData.getString("api#chat#required_error")

    /**
     * Stores each component's data into its form field.
     * Returns false as soon as a component fails the precondition.
     */
    fun saveFilledValues(precondition: ((FormComponent)-> Boolean)? = null) : Boolean{
        fieldsContainer?.let{ container ->
            if (container is ViewGroup) {
                (0 until container.childCount).forEach {
                    val child = container.getChildAt(it)
                    if (child is FormComponent){
                        // Stops at the first failing component, so components before it have
                        // already had their values written and later ones have not.
                        if(precondition != null &&!precondition.invoke(child)) {
                            return false
                        }
                        // Relies on the Int tag set in createFields.
                        val index = child.tag as Int
                        formData.fields?.get(index)?.value = child.getData()
                    }
                }
            }
        }
        return true
    }

    /**
     * Uses each component's own validate as the precondition, so it both checks and saves in one
     * pass.
     */
    fun validate() = saveFilledValues { it.validate()}

    fun setNextFocusForward(id: Int){
        lastView?.nextFocusForwardId = id
        lastView?.nextFocusDownId = id
    }

    private var innerSelectionListener: SelectionListener? = null
    private val selectionListener = object: SelectionListener{
        override fun onSelectedOption(selectionSpec: SelectionSpec) {
            innerSelectionListener?.onSelectedOption(selectionSpec)
        }
    }

    fun setOptionSelectionListener(listener: SelectionListener?) {
        innerSelectionListener = listener
    }
}
