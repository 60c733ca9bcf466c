/*
 * Holds the three drawables the back image shows in its dropdown states, plus padding and margin
 * arrays, on top of the base autocomplete styling. One constructor loads defaults from resources
 * and converts dp values to pixels; the other copies an existing config field by field.
 */
package com.welrolix.convesationui.views.autocomplete

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.welrolix.convesationui.R
import com.welrolix.sdkcore.utils.dpToPx

open class AutocompleteViewUIConfig : CustomedAutocompleteUIConfig {

    lateinit var belowPopupBackground : Drawable
    lateinit var abovePopupBackground : Drawable
    lateinit var noPopupBackground : Drawable

    // Values are left, top, right, bottom
    var margin: IntArray  = IntArray(4)
        set(value) {
            // Keeps the first four values, and a shorter array makes sliceArray throw. With
            // exactly four values the fill range runs from 3 to 3, which is empty, so the copy is
            // stored unchanged.
            field = value.sliceArray(0..3).apply { fill(0, value.size - 1, 3) }
        }

    var padding: IntArray  = IntArray(4)
        set(value) {
            field = value.sliceArray(0..3).apply { fill(0, value.size - 1, 3) }
        }

    constructor(context : Context) : super(context) {

        belowPopupBackground =  ContextCompat.getDrawable(context, R.drawable.autocomplete_rounded_bottom)!!
        abovePopupBackground = ContextCompat.getDrawable(context, R.drawable.autocomplete_rounded_top)!!
        noPopupBackground = ContextCompat.getDrawable(context, R.drawable.user_input_background)!!

        // The defaults give 8 dp of right padding and margins of 5, 20, 5 and 0 dp, all stored
        // through the setters above.
        padding = intArrayOf(0, 0, 8.dpToPx(), 0)
        margin = intArrayOf(5.dpToPx(), 20.dpToPx(), 5.dpToPx(), 0)
    }

    /**
     * The drawables are shared with the source config, while padding and margin go through the
     * setters, which store new arrays.
     */
    constructor(uiConfig: AutocompleteViewUIConfig) : super(uiConfig) {
        belowPopupBackground = uiConfig.belowPopupBackground
        abovePopupBackground = uiConfig.abovePopupBackground
        noPopupBackground = uiConfig.noPopupBackground
        padding = uiConfig.padding
        margin = uiConfig.margin
    }
}
