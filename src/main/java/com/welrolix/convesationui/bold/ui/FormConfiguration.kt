package com.welrolix.convesationui.bold.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

import com.welrolix.convesationui.R
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.sdkcore.utils.dpToPx

/**
 * A configuration object for the whole form.
 *
 * The class contains parameters for the appearance of form that are used by the [Form]'s [components][FormComponent]
 */
class FormConfiguration() {

    /**
     * Defaults used when no Context is given; the Context constructor replaces every one of these
     * from resources.
     */
    var fieldMainTextStyle: StyleConfig = android.graphics.Color.BLACK.run { StyleConfig(12,this, Typeface.DEFAULT) }
    var fieldSubTextStyle: StyleConfig = android.graphics.Color.BLACK.run { StyleConfig(10,this, Typeface.DEFAULT) }
    var selectionDropdownBackground: Drawable? = Color.WHITE.run { ColorDrawable(this) }
    var selectionDropdownTitleBackground: Drawable? = Color.WHITE.run { ColorDrawable(this) }

    var availableForeground: Int = android.graphics.Color.BLUE
    var unavailableForeground: Int = android.graphics.Color.DKGRAY

    /**
     * Sizes are held in pixels, converted from dp when the object is built.
     */
    var optionItemPadding: Int = 3.dpToPx()
    var fieldPadding: Int = 4.dpToPx()
    var fieldsGap: Int = 2.dpToPx()

    /**
     * The background of the field
     *
     * Note: Providing a solid color can be done by wrapping it with a [ColorDrawable], for example:
     *
     *     configuration.fieldBackground = ColorDrawable(Color.RED)
     *
     * For more information, read about [Drawable]
     */
    var fieldBackground: Drawable? = null
    var ratingFieldBackground: Drawable? = null

    /**
     * Holds a style resource id; it stays null when the configuration is built without a Context.
     */
    @StyleRes
    var fieldHintStyleRes: Int? = null

    /**
     *  Creates a configuration for form, all of the params are filled by context parameter
     *  @param context provides the resources
     */
    constructor(context: Context?) : this() {
        // With a null context the no-arg defaults stay, so fieldBackground, ratingFieldBackground
        // and fieldHintStyleRes remain null.
        context?.run {
            // The text size comes from an integer resource, and the typeface is always
            // Typeface.DEFAULT.
            fieldMainTextStyle = StyleConfig(this.resources.getInteger(R.integer.form_main_text_style),
                    ContextCompat.getColor(this, R.color.form_field_main_text),
                    Typeface.DEFAULT
            )
            fieldSubTextStyle = StyleConfig(this.resources.getInteger(R.integer.form_sub_text_style),
                    ContextCompat.getColor(this, R.color.form_field_sub_text),
                    Typeface.DEFAULT
            )
            // getDimensionPixelSize rounds the resource dimension to whole pixels, replacing the
            // dp defaults above.
            optionItemPadding = resources.getDimensionPixelSize(R.dimen.form_option_item_padding)
            fieldPadding = resources.getDimensionPixelSize(R.dimen.form_field_padding)
            fieldsGap = resources.getDimensionPixelSize(R.dimen.form_fields_gap)
            availableForeground = ContextCompat.getColor(this, R.color.form_field_available)
            unavailableForeground = ContextCompat.getColor(this, R.color.form_field_unavailable)
            fieldBackground = ColorDrawable(ContextCompat.getColor(this, R.color.form_field_background))
            ratingFieldBackground = ColorDrawable(ContextCompat.getColor(this, R.color.form_rating_field_background))
            fieldHintStyleRes = R.style.FormHintTextAppearance
            selectionDropdownBackground = ColorDrawable(ContextCompat.getColor(this, R.color.form_selection_dropdown_background))
            selectionDropdownTitleBackground  =ColorDrawable(ContextCompat.getColor(this, R.color.form_selection_dropdown_title_background))
        }
    }
}
