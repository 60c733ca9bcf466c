/*
 * Holds the FormField and optional FormConfiguration that a form field view is built from, and
 * waits until the view is attached to a window before creating its view binding through the
 * subclass's getViewBinding. Subclasses therefore must not read binding before this class's
 * onAttachedToWindow has run, or the lateinit access throws.
 */
package com.welrolix.convesationui.bold.ui.boldFormComponents

import android.content.Context
import android.util.AttributeSet
import android.viewbinding.ViewBinding
import android.widget.LinearLayout
import com.garrilio.cache.key.FormField
import com.welrolix.convesationui.bold.ui.FormComponent
import com.welrolix.convesationui.bold.ui.FormConfiguration

internal abstract class BaseFormComponent<Binding : ViewBinding> : LinearLayout, FormComponent {

    var formField: FormField

    var formConfiguration : FormConfiguration? = null

    protected lateinit var binding: Binding

    // the field label, prefixed with a star when the field is required
    protected fun getFieldLabel() : String{
        // A null label gives an empty string, and a required field labelled Name gives "* Name".
        return formField.label?.let { label -> if (formField.isRequired) "* $label" else label } ?: ""
    }

    /**
     * Message that subclasses show when a required field fails validation.
     */
    var requiredText: String = "Field is mandatory"
    var isValid : Boolean = true

    @JvmOverloads
    constructor(
        context: Context,
        formField: FormField,
        formConfiguration : FormConfiguration?,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        this.formField = formField
        this.formConfiguration = formConfiguration
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding = getViewBinding()
    }

    abstract fun getViewBinding(): Binding

}
